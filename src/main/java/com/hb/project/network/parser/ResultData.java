/*
 * Wraps a reply body's text. It has no setter, so the text never changes after construction.
 */
package com.hb.project.network.parser;

/**
 * The text of a reply's body.
 */
public class ResultData {

    private String dataStr;

    public ResultData(String dataStr) {
        this.dataStr = dataStr;
    }

    public String getDataStr() {
        return dataStr;
    }
}
