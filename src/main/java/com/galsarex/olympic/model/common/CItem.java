package com.galsarex.olympic.model.common;

/**
 * 下拉框(Spinner)的一项：ID 是提交用的值，Value 是显示的文字
 */
public class CItem {
    private String ID;
    private String Value;

    public CItem(String ID, String Value) {
        this.ID = ID;
        this.Value = Value;
    }

    public String GetID() {
        return ID;
    }

    public String GetValue() {
        return Value;
    }

    /**
     * ArrayAdapter shows toString() in the spinner, so this returns the text to show.
     */
    @Override
    public String toString() {
        return Value;
    }
}
