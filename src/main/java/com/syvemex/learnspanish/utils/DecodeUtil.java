package com.syvemex.learnspanish.utils;

/**
 * The readers pass every stored translation through decode. The shipped translations are stored
 * as they are shown, so decode hands the text on unchanged; no decoder is written here.
 */
public class DecodeUtil {

    public String decode(String text) {
        return text;
    }
}
