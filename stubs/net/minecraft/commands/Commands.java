// Stand-in for Minecraft's command builders.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.Node;
import net.minecraft.commands.arguments.EntityArgument;

public class Commands {
	public static Node<CommandSourceStack> literal(String name) { return new Node<>(name, false); }
	/**
	 * The argument type is ignored here.
	 */
	public static Node<CommandSourceStack> argument(String name, EntityArgument type) { return new Node<>(name, true); }
}
