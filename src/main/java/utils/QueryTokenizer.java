/*
 * Trimming first keeps a leading space from producing an empty first word: "  rock   pop " gives
 * [rock, pop], and a blank query gives an empty list.
 */
package utils;

import java.util.ArrayList;

/**
 * Splits a search query into its words, for searching by tags.
 */
public class QueryTokenizer {
    public ArrayList<String> tokenize(String query) {
        ArrayList<String> words = new ArrayList<>();
        for (String word : query.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }
}
