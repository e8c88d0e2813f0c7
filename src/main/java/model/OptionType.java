/*
 * The two named row kinds that OptionItem.getType can return.
 */
package model;

/**
 * Kinds of rows that are not plain options. A plain option has no type.
 */
public enum OptionType {
    Header,
    Ad
}
