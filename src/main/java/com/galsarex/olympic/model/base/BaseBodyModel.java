package com.galsarex.olympic.model.base;

import java.io.Serializable;

/**
 * Base of the request bodies that carry no fields of their own.
 */
public class BaseBodyModel implements Serializable {
}
