/*
 * Abstract inline link taken from markup such as <url=VALUE>TEXT</url>, where each subclass
 * decides what open does on a click. parse recognizes the url, subject_id, gift_id and user_id
 * tags at a given offset and builds the matching subclass.
 */
package com.garnorio.ccpay.device.link;

import android.content.Context;

public abstract class LinkAction {
    public int start;//起始位置
    public int end;//结束位置
    public String value;
    public String text;


    public LinkAction(String text, String value, int start, int end) {
        this.start = start;
        this.end = end;
        this.value = value;
        this.text = text;
    }

    public abstract void open(Context context);

    public static LinkAction parse(String data, int begin) {
        String []tags = new String[]{"url","subject_id","gift_id","user_id"};
        LinkAction action = null;
        String temp = data.substring(begin);

        for(int j =0 ;j <tags.length ; j++) {

            if(temp.startsWith("<" + tags[j] + "=")) {
                int idx = temp.indexOf("</" + tags[j] + ">");

                if(idx!=-1) {
                    int idx1 = temp.indexOf(">");

                    if(idx1!=-1&&idx1<=idx) {
                        String value = temp.substring((tags[j].length() + 2), idx1).trim();
                        String text = temp.substring(idx1+1,idx);
                        if(j==0)
                            action = new UrlLink(text, value, begin, begin + idx + tags[j].length() + 3);
                        else if(j==1)
                            action = new SubjectLink(text, value, begin, begin + idx + tags[j].length() + 3);
                        else if(j==2)
                            action = new GiftLink(text, value, begin, begin + idx + tags[j].length() + 3);
                        else if(j==3)
                            action = new UserLink("@"+text,value,begin,begin+idx+tags[j].length() +3);
                        break;
                    }
                }


            }
        }
        return action;
    }
}
