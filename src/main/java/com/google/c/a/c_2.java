/*
 * Parses a delimited character sequence into a df map from joined keys to b_2 kinds. Segments are
 * read recursively. Each call pushes its reversed segment onto a shared list, records an entry if
 * its delimiter carries a kind, and descends into children after '&', '!' or ':'. It pops its
 * segment on return, so the list always holds the reversed path from the current segment back to
 * the top.
 */
package com.google.c.a;

import com.google.a.b.w;
import com.google.a.d.df;
import com.google.a.d.ei;

import java.util.List;

final class c_2 
{
    private static final w a = w.a("");

    static df<String, b_2> a(CharSequence charSequence) 
    {
        df.a_2<String, b_2> builder = df.l();
        int length = charSequence.length();
        int i = 0;
        while (i < length) 
        {
            // Each top-level call starts with a fresh list, so no path leaks between top-level
            // segments.
            i += a(ei.b(), charSequence, i, builder);
        }
        return builder.b();
    }

    /**
     * Returns how many characters it consumed. Example with "ku&oc,,": it reads "ku" up to '&' at
     * index 2, pushes "uk" and records nothing. The child at 3 reads "oc", pushes "co" ahead of
     * "uk", records the key that a joins from that list as PRIVATE, and returns 3. Back in the
     * parent, i3 becomes 6, and the ',' there ends the children, so the parent returns 7.
     */
    private static int a(List<CharSequence> list, CharSequence charSequence, int i, df.a_2<String, b_2> builder) {
        int length = charSequence.length();
        char c = 0;
        int i2 = i;
        while (i2 < length) {
            c = charSequence.charAt(i2);
            if (c == '&' || c == '?' || c == '!' || c == ':' || c == ',') {
                break;
            }
            i2++;
        }
        list.add(0, b(charSequence.subSequence(i, i2)));
        // '&' only groups children and never produces an entry; an empty joined key is skipped.
        if (c == '!' || c == '?' || c == ':' || c == ',') {
            String joined = a.a(list);
            if (joined.length() > 0) {
                builder.b(joined, b_2.a(c));
            }
        }
        int i3 = i2 + 1;
        // '?' and ',' end a segment with no children, so only '&', '!' and ':' lead to the child
        // loop.
        if (c != '?' && c != ',') {
            while (i3 < length) {
                i3 += a(list, charSequence, i3, builder);
                if (charSequence.charAt(i3) == '?' || charSequence.charAt(i3) == ',') {
                    i3++;
                    break;
                }
            }
        }
        // Pops this call's segment, so its siblings see only the shared ancestors.
        list.remove(0);
        return i3 - i;
    }

    private static CharSequence b(CharSequence charSequence) {
        return new StringBuilder(charSequence).reverse();
    }
}
