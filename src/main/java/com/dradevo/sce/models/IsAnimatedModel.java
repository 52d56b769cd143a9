/*
 * Has no fields or methods, so only its type can carry meaning.
 */
package com.dradevo.sce.models;

public class IsAnimatedModel {
}
