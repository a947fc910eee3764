/*
 * Empty final class with no members, constants or behavior.
 */
package com.unicom.android.game;

public final class AppConstants
{
}
