/*
 * Declares an empty class with no fields or methods.
 */
package com.gz.yhjy.fuc.user.entity;

public class Test {
}
