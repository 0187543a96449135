/*
 * Plain holder for an item's ids, name and insert date.
 */
package com.quadazo.html5;

public class ItemPojo {

    public String id;
    public String item_id;
    public String item_name;
    public String insert_date;

}
