package com.lanritor.freeride.bean;

/**
 * A rating tag: its id sent to the server, its text, and isSelected (1 selected, 0 not).
 */
public class EvaluateWord {
    private String id;
    private String word;
    private int isSelected;

    public EvaluateWord(String id, String word, int isSelected) {
        this.id = id;
        this.word = word;
        this.isSelected = isSelected;
    }

    public String getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
