package com.lanmemex.com.customObjects;

import java.util.ArrayList;

/** A parsed list handed from a parser to its listener (the comments of a post). */
public final class SpreadBuilder {
    public ArrayList list;
}
