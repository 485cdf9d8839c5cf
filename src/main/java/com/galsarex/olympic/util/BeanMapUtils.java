package com.galsarex.olympic.util;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Map 与 JavaBean 之间的转换
 */
public class BeanMapUtils {

    /**
     * Fills the bean through its setters from the map's keys (key "coachName" → setCoachName) and
     * returns the bean. Keys with no matching one-argument setter are skipped.
     */
    public static Object mapToBean(Object bean, Map map) {
        for (Method method : bean.getClass().getMethods()) {
            String name = method.getName();
            if (name.length() > 3 && name.startsWith("set") && method.getParameterTypes().length == 1) {
                String key = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                if (map.containsKey(key)) {
                    try {
                        method.invoke(bean, map.get(key));
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return bean;
    }

    /**
     * Copies the source's values into the bean's properties of the same name and returns the bean.
     */
    public static Object copyProperties(Object bean, Map<String, String> source) {
        return mapToBean(bean, source);
    }
}
