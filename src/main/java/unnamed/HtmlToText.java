/*
 * Converts an HTML string to plain text by running a TagSoup parser with this object as its SAX
 * content handler. toPlainText creates a fresh text buffer and then parses; every callback appends
 * to that buffer, so no handler may run before it. Character data is appended with runs of spaces
 * and newlines collapsed. Element events add separators, list newlines and item markers. Text
 * inside style and script elements is dropped by counting open ones in skipDepth. The result has
 * non-breaking spaces turned into plain spaces and is trimmed at both ends.
 */
package unnamed;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import org.ccil.cowan.tagsoup.HTMLSchema;
import org.ccil.cowan.tagsoup.Parser;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class HtmlToText implements ContentHandler {
    /**
     * Output buffer; null until toPlainText assigns it, so the handlers assume it is set.
     */
    public StringBuilder text;

    // state
    public final Parser parser = new Parser();
    /**
     * One ListItemState per open list, innermost on top; its ordered flag picks bullets or
     * numbers, and its number counts items.
     */
    public final Stack listStack = new Stack();
    /**
     * Lowercase names of elements whose whole content is suppressed.
     */
    public final List<String> skipTags;

    /**
     * Number of currently open skipped elements; nesting works because each start adds one and
     * each end removes one, and any value above zero mutes characters.
     */
    public int skipDepth;
    /**
     * Alt text of the most recently started img, or "IMG" when it is blank; it is used only when
     * the document produces no text at all.
     */
    public String imageAlt;

    public HtmlToText() {
        this.skipTags = CollectionsKt.listOf(new String[]{"style", "script"});
        try {
            // The HTML schema makes TagSoup apply HTML rules to tag soup, and registering this as
            // handler routes every parse event back here; the checked SAX errors are rethrown
            // unchecked.
            this.parser.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/schema", new HTMLSchema());
            this.parser.setContentHandler(this);
        } catch (SAXNotRecognizedException e) {
            throw new RuntimeException(e);
        } catch (SAXNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Appends one space unless the buffer is empty or already ends in whitespace or a non-breaking
     * space, so separators never double up and never lead the output. Example: "foo" becomes "foo
     * ", while "foo\n" stays unchanged.
     */
    public static void ensureTrailingSpace(StringBuilder sb) {
        sb.getClass();
        int len = sb.length();
        if (len != 0) {
            char last = sb.charAt(len - 1);
            if (!Character.isWhitespace(last) && last != '\u00a0') {
                sb.append(" ");
            }
        }
    }

    public final String toPlainText(final String html) {
        html.getClass();
        this.text = new StringBuilder();
        try {
            // Parsing is synchronous, so the buffer is complete when this returns.
            this.parser.parse(new InputSource(new StringReader(html)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (SAXException e) {
            throw new RuntimeException(e);
        }
        StringBuilder sb = this.text;
        sb.getClass();
        String text = sb.toString().replace('\u00a0', ' ');
        text.getClass();
        // Trim leading and trailing characters <= ' '
        int length = text.length() - 1;
        int count = 0;
        boolean started = false;
        // count walks forward over leading characters up to ' '; at the first other character,
        // started flips and length walks backward instead. Example: "  ab " gives count 2, length
        // 3, result "ab"; an all-space string ends with count past length and yields "".
        while (count <= length) {
            char ch = text.charAt(started ? length : count);
            boolean whitespace = ch <= ' ';
            if (started) {
                if (whitespace) {
                    length--;
                } else {
                    break;
                }
            } else if (whitespace) {
                count++;
            } else {
                started = true;
            }
        }
        return text.subSequence(count, length + 1).toString();
    }

    @Override
    public final void characters(char[] chars, int start, int length) {
        chars.getClass();
        // Inside style or script nothing is emitted.
        if (this.skipDepth > 0) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            char c = chars[i + start];
            if (c != '\n' && c != ' ') {
                sb.append(c);
                continue;
            }
            char last;
            if (sb.length() == 0) {
                StringBuilder text = this.text;
                text.getClass();
                int len = text.length();
                if (len == 0) {
                    last = '\n';
                } else {
                    StringBuilder text2 = this.text;
                    text2.getClass();
                    last = text2.charAt(len - 1);
                }
            } else {
                last = sb.charAt(sb.length() - 1);
            }
            if (last != ' ' && last != '\n') sb.append(' ');
        }
        StringBuilder text3 = this.text;
        text3.getClass();
        text3.append(sb);
    }

    @Override
    public final void endDocument() {
        CharSequence text = this.text;
        // Only an image-only document gets a result, written as the alt text in brackets.
        if (text != null && text.length() == 0 && this.imageAlt != null && this.text != null) {
            this.text.append("[" + imageAlt + "]");
        }
    }

    @Override
    public final void endElement(String uri, String rawName, String tagName) {
        uri.getClass();
        rawName.getClass();
        tagName.getClass();
        if (rawName.equalsIgnoreCase("")) {
            ensureTrailingSpace(this.text);
            return;
        } else if (rawName.equalsIgnoreCase("")) {
            ensureTrailingSpace(this.text);
            return;
        } else if (rawName.equalsIgnoreCase("div")) {
            ensureTrailingSpace(this.text);
            return;
        } else if (rawName.equalsIgnoreCase("strong") || rawName.equalsIgnoreCase("") || rawName.equalsIgnoreCase("") || rawName.equalsIgnoreCase("cite") || rawName.equalsIgnoreCase("") || rawName.equalsIgnoreCase("")) {
            return;
        } else if (rawName.equalsIgnoreCase("blockquote")) {
            ensureTrailingSpace(this.text);
            return;
        } else if (rawName.equalsIgnoreCase("")) {
            return;
        } else if (rawName.length() == 2) {
            char h = Character.toLowerCase(rawName.charAt(0));
            if (h == 'h' && rawName.charAt(1) >= '1' && rawName.charAt(1) <= '6') {
                ensureTrailingSpace(this.text);
                return;
            }
        }
        if (rawName.equalsIgnoreCase("")) {
            // These pops must pair with the pushes in startElement; popping an empty Stack throws
            // EmptyStackException.
            this.listStack.pop();
            return;
        } else if (rawName.equalsIgnoreCase("")) {
            this.listStack.pop();
            return;
        } else if (rawName.equalsIgnoreCase("")) {
            StringBuilder text = this.text;
            text.getClass();
            int len = text.length();
            // A newline is added only when the output is non-empty and not already at the start of
            // a line.
            if (len > 0 && text.charAt(len - 1) != '\n') {
                text.append("\n");
            }
            return;
        }
        // Lowercasing with Locale.ROOT avoids locale-specific case rules, so "SCRIPT" still
        // matches "script".
        String tag = rawName.toLowerCase(Locale.ROOT);
        tag.getClass();
        if (this.skipTags.contains(tag)) {
            this.skipDepth--;
        }
    }

    @Override
    public final void endPrefixMapping(String prefix) {
        prefix.getClass();
    }

    @Override
    public final void ignorableWhitespace(char[] chars, int start, int length) {
        chars.getClass();
    }

    @Override
    public final void processingInstruction(String target, String data) {
        target.getClass();
        data.getClass();
    }

    @Override
    public final void setDocumentLocator(Locator locator) {
        locator.getClass();
    }

    @Override
    public final void skippedEntity(String name) {
        name.getClass();
    }

    @Override
    public final void startDocument() {
    }

    @Override
    public final void startElement(String uri, String rawName, String tagName, Attributes attrs) {
        uri.getClass();
        rawName.getClass();
        tagName.getClass();
        attrs.getClass();
        if (rawName.equalsIgnoreCase("")) {
            return;
        } else if (rawName.equalsIgnoreCase("")) {
            ensureTrailingSpace(this.text);
            return;
        } else if (rawName.equalsIgnoreCase("div")) {
            ensureTrailingSpace(this.text);
            return;
        } else if (rawName.equalsIgnoreCase("strong") || rawName.equalsIgnoreCase("") || rawName.equalsIgnoreCase("") || rawName.equalsIgnoreCase("cite") || rawName.equalsIgnoreCase("") || rawName.equalsIgnoreCase("")) {
            return;
        } else if (rawName.equalsIgnoreCase("blockquote")) {
            ensureTrailingSpace(this.text);
            return;
        } else if (rawName.equalsIgnoreCase("")) {
            return;
        } else if (rawName.equalsIgnoreCase("")) {
            StringBuilder text = this.text;
            text.getClass();
            int len = text.length();
            if (len > 0 && text.charAt(len - 1) != '\n') {
                text.append("\n");
            }
            this.listStack.push(new ListItemState(false));
            return;
        } else if (rawName.equalsIgnoreCase("")) {
            StringBuilder text2 = this.text;
            text2.getClass();
            int len = text2.length();
            if (len > 0 && text2.charAt(len - 1) != '\n') {
                text2.append("\n");
            }
            this.listStack.push(new ListItemState(true));
            return;
        } else if (rawName.equalsIgnoreCase("")) {
            StringBuilder text3 = this.text;
            text3.getClass();
            // Indentation is two spaces per enclosing list beyond the innermost. With an empty
            // stack, depth is -1 and no indent is added.
            int depth = this.listStack.size() - 1;
            StringBuilder indent = new StringBuilder();
            for (int i = 0; i < depth; i++) indent.append("  ");
            text3.append(indent.toString());
            // A bullet is used for unordered lists and for items outside any list; ordered lists
            // print their counter and then advance it. Example: after one item, the next one in a
            // nested ordered list gets "  2. ".
            if (this.listStack.isEmpty() || !((ListItemState) this.listStack.peek()).ordered) {
                text3.append("* ");
            } else {
                ListItemState top = (ListItemState) this.listStack.peek();
                text3.append("").append(top.number).append(". ");
                top.number++;
            }
            return;
        }
        if (rawName.length() == 2) {
            char h = Character.toLowerCase(rawName.charAt(0));
            if (h == 'h' && rawName.charAt(1) >= '1' && rawName.charAt(1) <= '6') {
                ensureTrailingSpace(this.text);
                return;
            }
        }
        String tag = rawName.toLowerCase(Locale.ROOT);
        tag.getClass();
        if (this.skipTags.contains(tag)) {
            this.skipDepth++;
            // Returning here keeps skipped elements out of the img check.
            return;
        }
        if (rawName.equalsIgnoreCase("img")) {
            ensureTrailingSpace(this.text);
            String alt = attrs.getValue("", "");
            if (alt == null) alt = "";
            // A missing alt is treated as empty; blank alt text becomes "IMG", and each later
            // image overwrites the earlier value.
            this.imageAlt = StringsKt.isBlank(alt) ? "IMG" : alt;
        }
    }

    @Override
    public final void startPrefixMapping(String prefix, String uri) {
        prefix.getClass();
        uri.getClass();
    }
}
