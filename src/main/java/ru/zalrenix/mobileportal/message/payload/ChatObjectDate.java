/*
 * Date header row holding a date string; getType returns TYPE_DATE for every position, so the
 * fragment's offset count skips it.
 */
package ru.zalrenix.mobileportal.message.payload;

public class ChatObjectDate extends ChatObject {
    private String date;

    public ChatObjectDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int getType(int position) {
        return TYPE_DATE;
    }
}
