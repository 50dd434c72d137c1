/*
 * Strips link markup from a string and returns the plain display text. It appends one LinkAction
 * per recognized tag to the caller's list, with start and end rewritten as offsets into the
 * returned text.
 */
package com.garnorio.ccpay.device.link;

import java.util.List;

public class LinkParser {

    public static String extractLinks(String data, List<LinkAction> actions) {
        int length = data.length();
        String temp = data;
        StringBuilder builder = new StringBuilder();
        int idx = 0;
        while (idx<length) {
            int idx1 = temp.indexOf("<");
            if(idx1==-1) {
                builder.append(temp);
                idx+=temp.length();
                continue;
            }
            LinkAction action = LinkAction.parse(data, idx+idx1);
            if(action!=null)
            {
                System.out.println("start "+idx+"end "+ (idx+idx1));
                System.out.println(temp.length());
                builder.append(temp.substring(0,idx1));
                System.out.println("idx : " + idx1);
                idx+=idx1;
                idx+=action.end - action.start;
                temp = data.substring(idx);
                action.start = builder.length();
                builder.append(action.text);
                action.end = builder.length();
                actions.add(action);
                System.out.println("maction:" + action.value + " mstart:"+ action.start + " mend:" + action.end);
            }
            else {
                // A '<' that opens no known tag is copied literally, and scanning resumes just
                // after it.
                builder.append(temp.substring(0,idx1+1));
                idx+=idx1+1;
                temp = data.substring(idx);
            }
        }

        return builder.toString();

    }
}
