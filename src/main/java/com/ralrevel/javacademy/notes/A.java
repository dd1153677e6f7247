/*
 * Declares an empty public class in this package with no members.
 */
package com.ralrevel.javacademy.notes;

public class A {}
