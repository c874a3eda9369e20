/*
 * Holds the four shared key strings, so the picker's result extras and the goods message's values
 * stay in step; changing one key changes both sides.
 */
package com.hb.chat.utils;

/**
 * Keys of a recommended good: GoodsRecomActivity returns the chosen good under them (result code
 * 25) and ChatActivity sends them as the values of a goods message.
 */
public class JGAppUtils {

    public static final String MSG_GOODS_ID = "goods_id";
    public static final String MSG_GOODS_IMG = "goods_img";
    public static final String MSG_GOODS_PRICE = "goods_price";
    public static final String MSG_GOODS_NAME = "goods_name";
}
