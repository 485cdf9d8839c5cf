package com.galsarex.olympic.model.sugar;

import com.orm.SugarRecord;

/**
 * An article record of the demo screen, stored by Sugar ORM.
 */
public class Article extends SugarRecord {
    public String title;
    public String content;
    public String author;
}
