// Stand-in for Brigadier's CommandDispatcher: registers command trees, runs typed commands and suggests words.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, source -> true, null, null);

    /** A root registered again is merged into the one already there, which is returned. */
    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return root.children.get(node.name);
    }

    /** Runs the command of the last node that the words walk to. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        for (String word : input.trim().split(" +")) {
            node = step(node, word, source, arguments);
        }
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, arguments));
    }

    /** The words that may follow the complete words of the input and begin with its last, partial word; none after a word that fails. */
    public List<String> complete(String input, S source) throws CommandSyntaxException {
        String[] words = input.split(" ", -1);
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        try {
            for (int i = 0; i < words.length - 1; i++) {
                node = step(node, words[i], source, arguments);
            }
        } catch (CommandSyntaxException e) {
            return List.of();
        }
        List<String> result = new ArrayList<>();
        for (CommandNode<S> child : children(node, source)) {
            if (child.type == null) {
                result.add(child.name);
            } else if (child.suggestions != null) {
                SuggestionsBuilder builder = new SuggestionsBuilder();
                result.addAll(child.suggestions.getSuggestions(new CommandContext<>(source, arguments), builder).join().list());
            }
        }
        result.removeIf(word -> !word.startsWith(words[words.length - 1]));
        return result;
    }

    private CommandNode<S> step(CommandNode<S> node, String word, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        List<CommandNode<S>> children = children(node, source);
        for (CommandNode<S> child : children) {
            if (child.type == null && child.name.equals(word)) return child;
        }
        CommandSyntaxException failure = null;
        for (CommandNode<S> child : children) {
            if (child.type == null) continue;
            try {
                arguments.put(child.name, child.type.parse(word));
                return child;
            } catch (CommandSyntaxException e) {
                if (failure == null) failure = e;
            }
        }
        throw failure != null ? failure : new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
    }

    /** The children a source may use, taken from the redirect target when the node has one. */
    private List<CommandNode<S>> children(CommandNode<S> node, S source) {
        CommandNode<S> from = node.redirect != null ? node.redirect : node;
        return from.children.values().stream().filter(child -> child.requirement.test(source)).toList();
    }
}
