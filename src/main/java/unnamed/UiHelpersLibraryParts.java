/*
 * Out of the build. Library bodies merged into UiHelpers that no app code reaches: markdown element
 * types, the type-refiner capability, text, file and focus helpers.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


/**
 * Holds shared markdown element types and other constants, built once in the static initializer,
 * along with static helpers for text scanning, date parsing, file deletion, markdown spacing and
 * focus search. Subclasses must supply matches2 and parseItems.
 */
abstract class UiHelpersLibraryParts {

   /**
    * Each markdown element type is a single shared instance, so code can compare types by
    * reference.
    */
   public static final BlockType STRIKETHROUGH_TYPE;
   public static final BlockType TABLE_TYPE;
   public static final BlockType HEADER_TYPE;
   public static final BlockType ROW_TYPE;
   public static final BlockType INLINE_MATH_TYPE;
   public static final BlockType BLOCK_MATH_TYPE;
   public static final BlockType ALERT_TYPE;
   public static final BlockType HIGHLIGHT_TYPE;
   public static final CapabilityKey typeRefiner;
   public static final BlockType MARKDOWN_FILE_TYPE;
   public static final BlockType UNORDERED_LIST_TYPE;
   public static final BlockType ORDERED_LIST_TYPE;
   public static final BlockType LIST_ITEM_TYPE;
   public static final BlockType BLOCK_QUOTE_TYPE;
   public static final BlockType CODE_FENCE_TYPE;
   public static final BlockType CODE_BLOCK_TYPE;
   public static final BlockType CODE_SPAN_TYPE;
   public static final BlockType HTML_BLOCK_TYPE;
   public static final BlockType PARAGRAPH_TYPE;
   public static final BlockType EMPH_TYPE;
   public static final BlockType STRONG_TYPE;
   public static final BlockType LINK_DEFINITION_TYPE;
   public static final BlockType LINK_LABEL_TYPE;
   public static final BlockType LINK_DESTINATION_TYPE;
   public static final BlockType LINK_TITLE_TYPE;
   public static final BlockType LINK_TEXT_TYPE;
   public static final BlockType INLINE_LINK_TYPE;
   public static final BlockType FULL_REFERENCE_LINK_TYPE;
   public static final BlockType SHORT_REFERENCE_LINK_TYPE;
   public static final BlockType IMAGE_TYPE;
   public static final BlockType AUTOLINK_TYPE;
   public static final BlockType SETEXT_1_TYPE;
   public static final BlockType SETEXT_2_TYPE;
   public static final BlockType ATX_1_TYPE;
   public static final BlockType ATX_2_TYPE;
   public static final BlockType ATX_3_TYPE;
   public static final BlockType ATX_4_TYPE;
   public static final BlockType ATX_5_TYPE;
   public static final BlockType ATX_6_TYPE;
   /**
    * A shared zero-length array that callers can return instead of allocating an empty one.
    */
   public static final Descriptor[] EMPTY_ARRAY = new Descriptor[0];
   public static final ComposableLambda3 paragraphRendererA;
   public static final ComposableLambda3 paragraphRendererB;
   public static final ComposableLambda3 paragraphRendererC;
   public static final EmptyState emptyState;
   /**
    * Neither cached icon is final or set by the static initializer, so both stay null until
    * something assigns them.
    */
   public static ImageVector cachedIconPrimary;
   public static ImageVector cachedIconSecondary;
   public static final SpaceHolder spaceHolder;
   public static final TypeMapper typeMapper;
   public static final EmptyMap emptyMap;
   public static final ValueCache emptyCache;

   static {
      // The three renderers wrap callbacks of kinds 21, 15 and 23, each with its own fixed integer
      // key and a false flag.
      ComposeBlockDispatcher dispatcher = new ComposeBlockDispatcher((byte) 21);
      paragraphRendererA = new ComposableLambda3(1135619641, false, dispatcher);
      ActionButtonContent buttonContent = new ActionButtonContent((byte) 15);
      paragraphRendererB = new ComposableLambda3(-91331245, false, buttonContent);
      BlockStyleLambda styleLambda = new BlockStyleLambda((byte) 23);
      paragraphRendererC = new ComposableLambda3(641200809, false, styleLambda);
      emptyState = new EmptyState();
      STRIKETHROUGH_TYPE = new BlockType("STRIKETHROUGH");
      TABLE_TYPE = new BlockType("TABLE");
      HEADER_TYPE = new BlockType("HEADER");
      ROW_TYPE = new BlockType("ROW");
      INLINE_MATH_TYPE = new BlockType("INLINE_MATH");
      BLOCK_MATH_TYPE = new BlockType("BLOCK_MATH");
      ALERT_TYPE = new BlockType("ALERT");
      HIGHLIGHT_TYPE = new BlockType("HIGHLIGHT");
      typeRefiner = new CapabilityKey("KotlinTypeRefiner", (byte) 14);
      MARKDOWN_FILE_TYPE = new BlockType("MARKDOWN_FILE");
      UNORDERED_LIST_TYPE = new BlockType("UNORDERED_LIST");
      ORDERED_LIST_TYPE = new BlockType("ORDERED_LIST");
      LIST_ITEM_TYPE = new BlockType("LIST_ITEM");
      BLOCK_QUOTE_TYPE = new BlockType("BLOCK_QUOTE");
      CODE_FENCE_TYPE = new BlockType("CODE_FENCE");
      CODE_BLOCK_TYPE = new BlockType("CODE_BLOCK");
      CODE_SPAN_TYPE = new BlockType("CODE_SPAN");
      HTML_BLOCK_TYPE = new BlockType("HTML_BLOCK");
      // PARAGRAPH and the four LINK_ label, destination, title and text types use the two-argument
      // constructor with true; every other element type uses the one-argument form.
      PARAGRAPH_TYPE = new BlockType("PARAGRAPH", true);
      EMPH_TYPE = new BlockType("EMPH");
      STRONG_TYPE = new BlockType("STRONG");
      LINK_DEFINITION_TYPE = new BlockType("LINK_DEFINITION");
      LINK_LABEL_TYPE = new BlockType("LINK_LABEL", true);
      LINK_DESTINATION_TYPE = new BlockType("LINK_DESTINATION", true);
      LINK_TITLE_TYPE = new BlockType("LINK_TITLE", true);
      LINK_TEXT_TYPE = new BlockType("LINK_TEXT", true);
      INLINE_LINK_TYPE = new BlockType("INLINE_LINK");
      FULL_REFERENCE_LINK_TYPE = new BlockType("FULL_REFERENCE_LINK");
      SHORT_REFERENCE_LINK_TYPE = new BlockType("SHORT_REFERENCE_LINK");
      IMAGE_TYPE = new BlockType("IMAGE");
      AUTOLINK_TYPE = new BlockType("AUTOLINK");
      SETEXT_1_TYPE = new BlockType("SETEXT_1");
      SETEXT_2_TYPE = new BlockType("SETEXT_2");
      ATX_1_TYPE = new BlockType("ATX_1");
      ATX_2_TYPE = new BlockType("ATX_2");
      ATX_3_TYPE = new BlockType("ATX_3");
      ATX_4_TYPE = new BlockType("ATX_4");
      ATX_5_TYPE = new BlockType("ATX_5");
      ATX_6_TYPE = new BlockType("ATX_6");
      spaceHolder = new SpaceHolder((byte) 10);
      typeMapper = new TypeMapper();
      // An empty map with zero size and zero-length key and value arrays, shared so it is never
      // rebuilt.
      emptyMap = new EmptyMap(0, new long[0], new Object[0]);
      emptyCache = new ValueCache(1022);
   }

   /**
    * Only bit 8 of mask is read: when it is set, alignment is ignored and FALLBACK is used, so
    * mask 8 gives FALLBACK and mask 0 keeps the given value. The second flag is always true, the
    * mode is always DEFAULT and the defaults are always NONE.
    */
   public static ComponentSpec createSpec(boolean enabled, AlignmentValue alignment, int mask) {
      SpecMode mode = SpecMode.DEFAULT;
      AlignmentValue alignmentValue = (mask & 8) != 0 ? AlignmentValue.FALLBACK : alignment;
      return new ComponentSpec(enabled, true, mode, alignmentValue, SpecDefaults.NONE);
   }

   /**
    * Scans [position, limit) and returns the first index whose character is a token character when
    * invert is false, or a separator when invert is true, and returns limit if none is found.
    * Token characters are digits, ASCII letters, the colon, DEL and above, and control characters
    * other than tab. For "Sun, 06", the call (0, 7, input, false) returns 0, and (1, 7, input,
    * true) returns 3 at the comma.
    */
   public static int findDelimiter(int position, int limit, String input, boolean invert) {
      for (; position < limit; position++) {
         char c = input.charAt(position);
         if ((c < ' ' && c != '\t' || c >= '\u007f' || '0' <= c && c < ':'
               || 'a' <= c && c < '{' || 'A' <= c && c < '[' || c == ':') == !invert) {
            return position;
         }
      }
      return limit;
   }

   /**
    * Deletes everything under directory but not directory itself. A directory that does not exist
    * ends the call quietly, while a failure on any child is held until every other child has been
    * tried.
    */
   public static final void deleteContents(FileStore fileStore, StoragePath directory) {
      try {
         List children;
         try {
            // Lets the undeclared checked exception be caught
            if (false) {
               throw (FileNotFoundException) null;
            }
            // Only this listing call maps FileNotFoundException to an early return; the same
            // exception from a child is recorded like any other IOException.
            children = fileStore.list(directory);
         } catch (FileNotFoundException e) {
            return;
         }
         IOException firstError = null;
         for (StoragePath child : (List<StoragePath>) children) {
            try {
               if (false) {
                  throw (IOException) null;
               }
               if (fileStore.metadata(child).isDirectory) {
                  // A subdirectory is emptied before it is deleted, because deleting a directory
                  // that still has entries would fail.
                  deleteContents(fileStore, child);
               }
               fileStore.delete(child);
            } catch (IOException e) {
               // Only the first failure is kept and rethrown after the loop; later failures are
               // dropped, and the loop still tries every remaining child.
               if (firstError == null) {
                  firstError = e;
               }
            }
         }
         if (firstError != null) {
            throw firstError;
         }
      } catch (Throwable thrown) {
         // sneakyThrow rethrows the checked IOException unchanged, so callers get it without this
         // method declaring it.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Ends the output with a blank line while writing as little as possible. recent holds up to the
    * two most recently written characters, newest first. Nothing is written when nothing has been
    * written yet.
    */
   public static final void ensureBlankLine(MarkdownWriter writer) {
      OutputBuffer buffer = writer.buffer;
      ArrayList recent = writer.recentChars;
      if (!recent.isEmpty()) {
         // If the whole output is one whitespace character, it already counts as a break, so
         // nothing is added.
         if (buffer.text.length() == 1) {
            Character first = (Character) Lists.firstOrNull(recent);
            if (first != null && CharChecks.isWhitespace(first)) {
               return;
            }
         }
         int length = buffer.text.length();
         Object none = null;
         // Output that is exactly two whitespace characters counts as blank too.
         if (length == 2) {
            Character first = (Character) Lists.firstOrNull(recent);
            if (first != null && CharChecks.isWhitespace(first)) {
               Character second = (Character) (recent.size() < 2 ? null : recent.get(1));
               if (second != null && CharChecks.isWhitespace(second)) {
                  return;
               }
            }
         }
         Character first = (Character) Lists.firstOrNull(recent);
         // The last two characters are both newlines, so a blank line already exists.
         if (first != null && first.charValue() == '\n') {
            Character second = (Character) (recent.size() >= 2 ? recent.get(1) : none);
            if (second != null && second.charValue() == '\n') {
               return;
            }
         }
         Character last = (Character) Lists.firstOrNull(recent);
         // Output ending in a single newline needs only one more. For "abc\n", recent is
         // ['\n','c'], and one '\n' is pushed and appended to make "abc\n\n". Both recent and the
         // buffer are updated directly here, so they stay in step.
         if (last != null && last.charValue() == '\n') {
            pushCharacter(recent, '\n');
            buffer.append('\n');
            return;
         }
         // Otherwise the output ended mid-line, so two newlines are written.
         writer.write("\n\n");
      }
   }

   public static final boolean sameLong(long first, long second) {
      return first == second;
   }

   /**
    * Returns a two-bit set: bit 1 if version is at least MINIMUM, and bit 2 if mode is 1. A
    * version below MINIMUM with mode 1 gives 2, and a version at or above MINIMUM with mode 0
    * gives 1.
    */
   public static final int capabilityFlags(VersionCode version, int mode) {
      int supported;
      if (version.compareTo(VersionCode.MINIMUM) >= 0) {
         supported = 1;
      } else {
         supported = 0;
      }
      int single;
      if (mode == 1) {
         single = 1;
      } else {
         single = 0;
      }
      if (single != 0 && supported != 0) {
         return 3;
      }
      if (supported != 0) {
         return 1;
      }
      if (single != 0) {
         return 2;
      }
      return 0;
   }

   /**
    * Returns the index of the largest value, taking the earliest one on a tie because the
    * comparison is strict. It returns -1 for an empty array, and also when every value is
    * Integer.MIN_VALUE, since no value then exceeds the starting max.
    */
   public static final int indexOfMax(int[] values) {
      int length = values.length;
      int index = -1;
      int max = Integer.MIN_VALUE;
      for (int i = 0; i < length; i++) {
         int value = values[i];
         if (value > max) {
            index = i;
            max = value;
         }
      }
      return index;
   }

   /**
    * Splits input[0, end) into tokens with findDelimiter and tests each one against the TIME,
    * DAY_OF_MONTH, MONTH and YEAR patterns in that order. Each field is filled from the first
    * token that matches it, and later matches are ignored because of the -1 checks. The result is
    * milliseconds since the epoch in UTC.
    */
   public static long parseDate(int end, String input) {
      int position = findDelimiter(0, end, input, false);
      Matcher matcher = DatePatterns.TIME.matcher(input);
      int year = -1;
      int hour = -1;
      int dayOfMonth = -1;
      int month = -1;
      int minute = -1;
      int second = -1;
      int tokenEnd;
      for (; position < end; position = findDelimiter(tokenEnd, end, input, false)) {
         // A token runs from its first token character up to the next separator, or up to end.
         tokenEnd = findDelimiter(position + 1, end, input, true);
         matcher.region(position, tokenEnd);
         token: {
            if (hour == -1 && matcher.usePattern(DatePatterns.TIME).matches()) {
               hour = Integer.parseInt(matcher.group(1));
               minute = Integer.parseInt(matcher.group(2));
               second = Integer.parseInt(matcher.group(3));
            } else if (dayOfMonth == -1 && matcher.usePattern(DatePatterns.DAY_OF_MONTH).matches()) {
               dayOfMonth = Integer.parseInt(matcher.group(1));
            } else {
               if (month == -1) {
                  Pattern monthPattern = DatePatterns.MONTH;
                  if (matcher.usePattern(monthPattern).matches()) {
                     String monthName = matcher.group(1);
                     Locale locale = Locale.US;
                     String lowerName = monthName.toLowerCase(locale);
                     String patternText = monthPattern.pattern();
                     // The month number is the position of the lowercased name inside the month
                     // pattern's own text, divided by four.
                     month = TextSearch.indexOf(patternText, lowerName, 0, false, 6) / 4;
                     break token;
                  }
               }
               if (year == -1 && matcher.usePattern(DatePatterns.YEAR).matches()) {
                  year = Integer.parseInt(matcher.group(1));
               }
            }
         }
         // Steps past the separator that ended the token before looking for the next token start.
         tokenEnd++;
      }

      // Two-digit years are widened: 70 to 99 become 1970 to 1999, so "94" gives 1994. Then 0 to
      // 69 become 2000 to 2069, so "06" gives 2006.
      if (70 <= year && year < 100) {
         year += 1900;
      }

      if (year >= 0 && year < 70) {
         year += 2000;
      }

      // Each range check that fails, whether a year before 1601, a missing month, or an
      // out-of-range day, hour, minute or second, goes to Requirements.fail with the same message
      // and then returns 0.
      if (year >= 1601) {
         if (month != -1) {
            if (1 <= dayOfMonth && dayOfMonth < 32) {
               if (hour >= 0 && hour < 24) {
                  if (minute >= 0 && minute < 60) {
                     if (second >= 0 && second < 60) {
                        // The calendar is in UTC and not lenient, so a day the month lacks, such
                        // as 31 in a 30-day month, is rejected when getTimeInMillis computes the
                        // time rather than rolled into the next month.
                        Calendar calendar = new GregorianCalendar(TimeZones.UTC);
                        calendar.setLenient(false);
                        calendar.set(1, year);
                        // Calendar fields 1, 2, 5, 11, 12, 13 and 14 are YEAR, MONTH,
                        // DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. MONTH counts
                        // from zero, hence month - 1.
                        calendar.set(2, month - 1);
                        calendar.set(5, dayOfMonth);
                        calendar.set(11, hour);
                        calendar.set(12, minute);
                        calendar.set(13, second);
                        calendar.set(14, 0);
                        return calendar.getTimeInMillis();
                     }
                     Requirements.fail("Failed requirement.");
                     return 0L;
                  }
                  Requirements.fail("Failed requirement.");
                  return 0L;
               }
               Requirements.fail("Failed requirement.");
               return 0L;
            }
            Requirements.fail("Failed requirement.");
            return 0L;
         }
         Requirements.fail("Failed requirement.");
         return 0L;
      }
      Requirements.fail("Failed requirement.");
      return 0L;
   }

   /**
    * Puts character at the front and drops the oldest entry, so the list keeps at most the two
    * newest characters, newest first.
    */
   public static final void pushCharacter(ArrayList list, Character character) {
      list.add(0, character);
      if (list.size() > 2) {
         list.remove(list.size() - 1);
      }
   }

   /**
    * The node must be attached; otherwise StateChecks.fail is called before any view lookup.
    */
   public static final View requireView(AttachableNode node) {
      if (!node.node().attached) {
         StateChecks.fail("Cannot get View because the Modifier node is not currently attached.");
      }
      return (View) ViewLookup.viewOf(ComposeNodes.requireLayoutNode(node));
   }

   /**
    * First finds the nearest ancestor focus target, searching this layout node's chain from the
    * parent upward and then each ancestor layout node from its tail. If that ancestor shares the
    * same beyond-bounds node, this returns null. Otherwise it grows a laid-out interval past the
    * visible items until block returns non-null.
    */
   public static final Object searchBeyondBounds(FocusNode focusNode, int direction, KotlinLambda block) {
      if (!focusNode.node.attached) {
         StateChecks.fail("visitAncestors called on an unattached node");
      }
      TreeNode current = focusNode.node.parent;
      UiNode layoutNode = ComposeNodes.requireLayoutNode(focusNode);
      int attempts;
      int layoutDirection;
      Object result;
      TreeNode found;
      ancestors: while (true) {
         attempts = 0;
         layoutDirection = 1;
         result = null;
         // Once past the root layout node, the search ends with no ancestor found.
         if (layoutNode == null) {
            found = null;
            break;
         }
         // 0x400 marks focus target nodes
         if ((((TreeNode) layoutNode.nodes.head).aggregateKindSet & 0x400) != 0) {
            for (; current != null; current = current.parent) {
               if ((current.kindSet & 0x400) != 0) {
                  found = current;
                  NodeVector pending = null;
                  // Delegating nodes are unfolded: a single matching delegate is followed
                  // directly, and several matches are pushed onto pending and popped one at a
                  // time.
                  while (found != null) {
                     if (found instanceof FocusNode) {
                        break ancestors;
                     }
                     if ((found.kindSet & 0x400) != 0 && found instanceof DelegatingNode) {
                        TreeNode delegate = ((DelegatingNode) found).delegate;
                        int matches = 0;
                        for (; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 0x400) != 0) {
                              if (++matches == 1) {
                                 found = delegate;
                              } else {
                                 if (pending == null) {
                                    pending = new NodeVector(new TreeNode[16]);
                                 }
                                 if (found != null) {
                                    pending.add(found);
                                    found = null;
                                 }
                                 pending.add(delegate);
                              }
                           }
                        }
                        if (matches == 1) {
                           continue;
                        }
                     }
                     found = ComposeNodes.popNext(pending);
                  }
               }
            }
         }
         // Moves up to the parent layout node and continues from the tail of its node chain.
         layoutNode = layoutNode.parent();
         if (layoutNode != null) {
            NodeChain chain = layoutNode.nodes;
            if (chain != null) {
               current = (TailNode) chain.tail;
               continue;
            }
         }
         current = null;
      }
      FocusNode ancestor = (FocusNode) found;
      // A null result here covers two cases: no beyond-bounds node, or an ancestor that shares
      // one, because only the outermost of several focus targets on one node does the search.
      if (ancestor == null || !CommonUtils.areEqual(ancestor.beyondBounds(), focusNode.beyondBounds())) {
         BeyondBoundsNode beyondBounds = focusNode.beyondBounds();
         if (beyondBounds != null) {
            int code = 5;
            if (direction != 5) {
               code = 6;
               if (direction != 6) {
                  code = 3;
                  if (direction != 3) {
                     code = 4;
                     if (direction != 4) {
                        // Directions 3 to 6 keep their value, 1 and 2 swap, since layoutDirection
                        // starts at 1, and any other direction fails with an unsupported-direction
                        // error.
                        if (direction == 1) {
                           layoutDirection = 2;
                        } else if (direction != 2) {
                           Requirements.failState("Unsupported direction for beyond bounds layout");
                           return null;
                        }
                     } else {
                        layoutDirection = code;
                     }
                  } else {
                     layoutDirection = code;
                  }
               } else {
                  layoutDirection = code;
               }
            } else {
               layoutDirection = code;
            }
            // Without items, visible items or an attached node, there is nothing to extend, so
            // block runs once with NO_SCOPE.
            if (beyondBounds.state.itemCount() > 0 && beyondBounds.state.hasVisibleItems() && beyondBounds.attached) {
               boolean forward = beyondBounds.isForward(layoutDirection);
               BeyondBoundsState state = beyondBounds.state;
               int startIndex;
               if (forward) {
                  // A forward search starts at the last placed index, and a backward one at the
                  // first.
                  startIndex = state.lastPlacedIndex();
               } else {
                  startIndex = state.firstPlacedIndex();
               }
               Holder holder = new Holder();
               IntervalList intervals = beyondBounds.intervals;
               Interval interval = new Interval(startIndex, startIndex);
               intervals.entries.add(interval);
               holder.value = interval;
               // Caps the growth at twice the visible count but no more than the item count, so
               // with 5 visible and 8 items the limit is 8.
               int limit = beyondBounds.state.visibleItemCount() * 2;
               int itemCount = beyondBounds.state.itemCount();
               if (limit > itemCount) {
                  limit = itemCount;
               }
               // Each pass widens the interval by one item, swaps it in place of the old one and
               // forces a remeasure before block is invoked, so block first sees the interval
               // already widened once. The loop stops on a non-null result, at the end of content
               // or at the limit.
               for (; result == null && beyondBounds.hasMoreContent((Interval) holder.value, layoutDirection) && attempts < limit; result = block.invoke(new BeyondBoundsScope(beyondBounds, holder, layoutDirection))) {
                  Interval last = (Interval) holder.value;
                  int newStart = last.start;
                  int newEnd = last.end;
                  if (beyondBounds.isForward(layoutDirection)) {
                     newEnd++;
                  } else {
                     newStart--;
                  }
                  IntervalList addList = beyondBounds.intervals;
                  Interval next = new Interval(newStart, newEnd);
                  addList.entries.add(next);
                  IntervalList removeList = beyondBounds.intervals;
                  Interval previous = (Interval) holder.value;
                  removeList.entries.remove(previous);
                  holder.value = next;
                  attempts++;
                  ComposeNodes.requireLayoutNode(beyondBounds).forceRemeasure();
               }
               IntervalList finalList = beyondBounds.intervals;
               Interval lastInterval = (Interval) holder.value;
               // The interval is always removed and the node remeasured before returning, so no
               // extra items stay laid out.
               finalList.entries.remove(lastInterval);
               ComposeNodes.requireLayoutNode(beyondBounds).forceRemeasure();
               return result;
            }
            return block.invoke(BeyondBoundsNode.NO_SCOPE);
         }
      }
      return null;
   }

   /**
    * Maps four packed model codes to their names, and any other value gives "Unknown".
    */
   public static String colorModelName(long model) {
      if (sameLong(model, 12884901888L)) {
         return "Rgb";
      }
      if (sameLong(model, 12884901889L)) {
         return "Xyz";
      }
      if (sameLong(model, 12884901890L)) {
         return "Lab";
      }
      if (sameLong(model, 17179869187L)) {
         return "Cmyk";
      }
      return "Unknown";
   }

   /**
    * Does nothing by default.
    */
   public void consume(Object value) {
   }

   /**
    * Returns the shared UnitValue instance.
    */
   public Object defaultValue() {
      return UnitValue.INSTANCE;
   }

   public abstract boolean matches2(Object value);

   public abstract List parseItems(String text, List items);

   /**
    * The unchecked cast to T, inferred at the call site as a RuntimeException, lets a checked
    * Throwable escape without being declared, and the returned type lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
