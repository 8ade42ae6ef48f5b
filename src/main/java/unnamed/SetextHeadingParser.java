/*
 * Appends the lines that follow a paragraph into that paragraph's line list, testing each line
 * against an underline pattern built from a marker character. A matching line is added as an
 * underline range and records the end position and continuation, while any other line is added as
 * a content range. The endIndex field holds the end of the last processed line so that earlier
 * cursor positions are skipped.
 */
package unnamed;

import java.util.ArrayList;

public final class SetextHeadingParser extends AbstractBlockParser {
    public final Pattern2 underlinePattern;
    public final ParagraphBlock paragraph;
    public int endIndex;

    public SetextHeadingParser(ParserState state, ParagraphBlock paragraph, String markdownChar) {
        super(state, new BlockMarker(paragraph));
        this.paragraph = paragraph;
        // Accepts up to three leading spaces, one or more marker characters, then trailing spaces;
        // with "=", "  ===  " matches but "    ===" does not.
        this.underlinePattern = new Pattern2(ComposerHelper.buildPattern("^ {0,3}", markdownChar, "+ *$"));
        this.endIndex = -1;
    }

    @Override
    public final boolean canContainBlocks() {
        return false;
    }

    @Override
    public final int findLineEnd(Cursor2 cursor) {
        return cursor.lineEnd();
    }

    @Override
    public final boolean acceptsLine(Cursor2 cursor) {
        return true;
    }

    @Override
    public final BlockType getBlockType() {
        return UiHelpers.CODE_FENCE_TYPE;
    }

    @Override
    public final BlockContinue tryContinue(ParserState state, Cursor2 cursor) {
        ArrayList lines = this.paragraph.lines;
        CharSequence line = cursor.line;
        int cursorIndex = cursor.index;
        // A position before the last processed line end was already consumed, so nothing is added.
        if (cursorIndex < this.endIndex) {
            return BlockContinue.NONE;
        }
        int column = cursor.column;
        if (column != -1) {
            return BlockContinue.NONE;
        }
        if (column != -1) {
            throw new ParseCheckException("");
        }
        ParserState currentState = this.state;
        ParserState newState = currentState.advance(cursor);
        // The advanced state must fully match the current one, otherwise the line fails.
        if (!UiUtils.isFullMatch(newState, currentState)) {
            return BlockContinue.FAILED;
        }
        int lineEnd = cursor.lineEnd();
        this.endIndex = lineEnd;
        CharSequence subSequence = UiUtils.substringFrom(newState, line);
        // An underline line finishes the heading; anything else is kept as content
        if (this.underlinePattern.matches(subSequence)) {
            IndexRange range = new IndexRange(cursorIndex + 1, cursor.lineEnd(), 1);
            lines.addAll(ListUtils.toList(new LineRangeList(range, LineMappers.underlineLineMapper)));
            BlockContinue lineFinish = BlockContinue.FAILED;
            this.end = lineEnd;
            this.continuation = lineFinish;
        } else {
            // Capped at lineEnd; with cursorIndex 10, offset 2 and lineEnd 20, start is 13.
            int start = Math.min(UiUtils.clampIndex(newState, line) + cursorIndex + 1, lineEnd);
            IndexRange range2 = new IndexRange(start, lineEnd, 1);
            // Skips adding content when start is not below the range's last.
            if (start < range2.last) {
                lines.addAll(ListUtils.toList(new LineRangeList(range2, LineMappers.contentLineMapper)));
            }
        }
        return BlockContinue.NONE;
    }
}
