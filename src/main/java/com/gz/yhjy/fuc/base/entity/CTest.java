/*
 * Declares an empty public class with no fields or methods.
 */
package com.gz.yhjy.fuc.base.entity;

public class CTest {

}
