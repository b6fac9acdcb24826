/*
 * Registers a respawn command that takes one player named PlayerToHaul and, when run, passes the
 * caller's level, position, parsed arguments and entity to RespawnProcedure.
 */
package com.dalmezo.minihardcore.command;

import com.dalmezo.minihardcore.procedures.RespawnProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class RespawnCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("respawn").then(Commands.argument("PlayerToHaul", EntityArgument.player()).executes(arguments -> {
			// The last argument is null when the command comes from the server console, which has
			// no entity.
			RespawnProcedure.execute(arguments.getSource().getLevel(), arguments.getSource().getPosition().x(), arguments.getSource().getPosition().y(), arguments.getSource().getPosition().z(), arguments,
					arguments.getSource().getEntity());
			// Reports 0 as the command result whatever the procedure did.
			return 0;
		})));
	}
}
