/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.ralrevel.javacademy.ui;

public class A {
}
