package com.galsarex.olympic.model.base;

import java.io.Serializable;

/**
 * What every return model carries besides its body: the header.
 */
public class BaseModel implements Serializable {
    private HeaderModel header;

    public HeaderModel getHeader() {
        return header;
    }

    public void setHeader(HeaderModel header) {
        this.header = header;
    }
}
