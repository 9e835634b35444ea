/*
 * Declares a class with no members beyond its implicit default constructor.
 */
package com.garvimex.new_termosha.core.utils;

public class SizesPort {

}
