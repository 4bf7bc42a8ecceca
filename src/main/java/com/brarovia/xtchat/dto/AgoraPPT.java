/*
 * Empty class with no fields or methods of its own.
 */
package com.brarovia.xtchat.dto;

public class AgoraPPT {
}
