/*
 * Stand-in for the retrofit_rx answer envelope, which no registry serves:
 * {"header":{"retStatus":..,"retMessage":..},"body":{..}}.
 */
package retrofit_rx.api;

import com.galsarex.olympic.model.base.HeaderModel;

public class BaseResultEntity<T> {
    private HeaderModel header;
    private T body;

    public HeaderModel getHeader() {
        return header;
    }

    public T getBody() {
        return body;
    }
}
