/*
 * Decodes run-length strings into char arrays, and maps quote and bracket characters to BlockType
 * constants, with every other character mapped to other.
 */
package unnamed;

public final class SyntaxUtils implements SyntaxHelper, CharClassifier {
    /**
     * The input alternates count and character, so its length must be even. The first loop sums
     * the counts at even indices to size the array exactly. Example: count 3 then 'a', followed by
     * count 2 then 'b', expands to aaabb.
     */
    public static char[] expandRunLength(String runs) {
        int length = runs.length();
        int position = 0;
        int total = 0;
        for (int countIndex = 0; countIndex < length; countIndex += 2) {
            total += runs.charAt(countIndex);
        }
        char[] result = new char[total];
        int resultIndex = 0;
        // Each pair is a repeat count followed by the character to repeat
        while (position < runs.length()) {
            int charPosition = position + 1;
            int count = runs.charAt(position);
            position += 2;
            char value = runs.charAt(charPosition);
            do {
                int nextIndex = resultIndex + 1;
                result[resultIndex] = value;
                count--;
                resultIndex = nextIndex;
            } while (count > 0);
        }
        return result;
    }

    /**
     * Only the two quote characters and the round, square and angle brackets have their own
     * constants.
     */
    public static BlockType bracketType(char ch) {
        if (ch == '\"') {
            return CoroutineBuildersKt.doubleQuote;
        }
        if (ch == '\'') {
            return CoroutineBuildersKt.singleQuote;
        }
        if (ch == '(') {
            return CoroutineBuildersKt.openParen;
        }
        if (ch == ')') {
            return CoroutineBuildersKt.closeParen;
        }
        if (ch == '[') {
            return CoroutineBuildersKt.openBracket;
        }
        if (ch == ']') {
            return CoroutineBuildersKt.closeBracket;
        }
        if (ch == '<') {
            return CoroutineBuildersKt.openAngle;
        }
        if (ch == '>') {
            return CoroutineBuildersKt.closeAngle;
        }
        return CoroutineBuildersKt.other;
    }
}
