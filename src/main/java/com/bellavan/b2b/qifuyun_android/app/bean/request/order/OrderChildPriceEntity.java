/*
 * Holds one row of a buy-again list: its index, product id, tick state, quantity and unit price.
 * Every field except position has both a getter and a setter. position can only be written, and
 * the only place it shows up again is toString.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request.order;

/**
 * 再次购买：每个子商品的勾选状态、数量和单价
 */
public class OrderChildPriceEntity {

    /**
     * position is the row's index; id the product id; price the unit price as a numeric string.
     */
    private int position;
    private String id;
    private boolean select;
    private int number;
    private String price;

    public void setPosition(int position) {
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Prints all five fields, so this is the only way to read position back from an instance. id
     * and price are wrapped in quotes, and a null in either prints as 'null'.
     */
    @Override
    public String toString() {
        return "OrderChildPriceEntity{" +
                "position=" + position +
                ", id='" + id + '\'' +
                ", select=" + select +
                ", number=" + number +
                ", price='" + price + '\'' +
                '}';
    }
}
