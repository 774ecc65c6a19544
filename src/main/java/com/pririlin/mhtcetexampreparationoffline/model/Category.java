/*
 * Holds a category name and its per-quiz scores; toString returns the name, which is the text an
 * ArrayAdapter shows in a list row.
 */
package com.pririlin.mhtcetexampreparationoffline.model;

public class Category {
    public final String name;
    /** One score per quiz of this category, 0 until the quiz is solved. */
    public final int[] scores;

    public Category(String name, int[] scores) {
        this.name = name;
        this.scores = scores;
    }

    @Override
    public String toString() {
        return name;
    }
}
