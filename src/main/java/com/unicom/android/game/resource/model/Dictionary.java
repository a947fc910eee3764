package com.unicom.android.game.resource.model;

/**
 * Holds no members; the More and Navigation enums carry the entries.
 */
public final class Dictionary {
}
