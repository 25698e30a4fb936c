// Stand-in for the MoEngage SDK (not served by any registry here): the attributes of one tracked event.
package com.moengage.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class Properties {

    private final Map<String, Object> attributes = new LinkedHashMap<>();

    /** Keeps the value under the name; a null value is kept as null. */
    public Properties addAttribute(String name, Object value) {
        attributes.put(name, value);
        return this;
    }
}
