// Stand-in for Brigadier's command dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
	public interface Command<S> { int run(CommandContext<S> context) throws CommandSyntaxException; }
	public static class Node<S> {
		final String name; final boolean argument; final List<Node<S>> children = new ArrayList<>(); Command<S> command;
		public Node(String name, boolean argument) { this.name = name; this.argument = argument; }
		public Node<S> then(Node<S> child) { children.add(child); return this; }
		public Node<S> executes(Command<S> command) { this.command = command; return this; }
	}
	final Node<S> root = new Node<>("", false);
	public void register(Node<S> command) { root.then(command); }
	public int execute(String line, S source) throws CommandSyntaxException {
		Node<S> node = root;
		Map<String, String> arguments = new HashMap<>();
		for (String word : line.split(" ")) {
			// Any word fits an argument node here, while Brigadier parses it by the argument's
			// type.
			node = node.children.stream().filter(child -> child.argument || child.name.equals(word)).findFirst().orElseThrow(() -> new CommandSyntaxException("Unknown command: " + line));
			arguments.put(node.name, word);
		}
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
