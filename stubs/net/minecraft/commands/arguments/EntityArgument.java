// Stand-in for Minecraft's player argument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Optional;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public class EntityArgument {
	public static EntityArgument player() { return new EntityArgument(); }
	public static Entity getEntity(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		// Only exact player names resolve here; Minecraft also accepts selectors like @p.
		return Optional.ofNullable(context.getSource().getLevel().players.get(context.arguments().get(name))).orElseThrow(() -> new CommandSyntaxException("No player was found"));
	}
}
