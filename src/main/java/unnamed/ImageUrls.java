/*
 * Picks one representative image URL from an HTML fragment and provides the URL helpers this
 * needs. extractImage parses the markup with jsoup and first tries an og:image or twitter:image
 * meta tag. It then walks img elements in document order. Every candidate must pass
 * isValidImageUrl, and absolutize then resolves it against the base URL. If parsing or selection
 * throws, a regex scan of the raw markup through extractFirstImgSrc takes over. The other helpers
 * convert and resolve URLs, form-encode values and map the feed period setting to a day count; the
 * only shared state is static final constants.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import com.eltato.feeder.data.content.FeedPreferences;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

public abstract class ImageUrls {

  public static final DateTimeFormatter IMAGE_FILTER;

  static {
    // ISO date, 'T', then three time fields separated by '_'
    DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
    builder.append(DateTimeFormatter.ISO_LOCAL_DATE);
    builder.appendLiteral('T');
    // Each time field is fixed at two digits, so hour 7 is written as 07.
    builder.appendValue(ChronoField.HOUR_OF_DAY, 2);
    builder.appendLiteral('_');
    builder.appendValue(ChronoField.MINUTE_OF_HOUR, 2);
    builder.appendLiteral('_');
    builder.appendValue(ChronoField.SECOND_OF_MINUTE, 2);
    IMAGE_FILTER = builder.toFormatter();
  }

  /**
   * Group 1 captures the opening quote, and the backreference requires the same quote to close the
   * value. Group 2 is the attribute value, which is rejected when it begins with data. The lazy
   * quantifiers stop at the first img and src pair in the markup.
   */
  public static final Regex IMG_SRC_PATTERN = new Regex(
      "img.*?src=([\"'])((?!data).*?)\\1",
      RegexOption.DOT_MATCHES_ALL
  );

  public static final String extractImage(String html, String baseUrl) {
    if (!StringsKt.isBlank(html)) {
      try {
        // Parsing with the base URL lets jsoup's abs: attribute prefix resolve relative src values
        // further down.
        Element parseHead = baseUrl != null && !StringsKt.isBlank(baseUrl)
                ? Jsoup.parse(html, baseUrl)
                : Jsoup.parse(html);

        Element metaElement = parseHead.selectFirst("meta[property=og:image], meta[name=twitter:image]");
        String metaImage = metaElement != null ? metaElement.attr("content") : null;
        // A meta image that fails isValidImageUrl is ignored, and the img scan runs instead.
        String absolute = metaImage != null && !StringsKt.isBlank(metaImage) && isValidImageUrl(metaImage)
            ? absolutize(metaImage, baseUrl) : null;
        if (absolute != null) return absolute;

        Iterator it = parseHead.select("img").iterator();
        while (it.hasNext()) {
          Element img = (Element) it.next();
          // Missing or non-numeric sizes parse to null and never cause a skip. A size of 0 does
          // not cause a skip either, since only 1 to 20 counts.
          Integer width = StringsKt.toIntOrNull(img.attr("width"));
          Integer height = StringsKt.toIntOrNull(img.attr("height"));
          // Tiny images (1 to 20 px) are tracking pixels or icons
          boolean skip = false;
          if (width != null) {
            int widthPx = width;
            if (1 <= widthPx && widthPx < 21) {
              skip = true;
            }
          }
          if (height != null) {
            int heightPx = height;
            if (1 <= heightPx && heightPx < 21) {
              skip = true;
            }
          }
          if (!skip) {
            // abs:src is empty when src is missing or cannot be resolved. In that case the raw src
            // and then the lazy-loading attributes are tried in turn.
            String attr = img.attr("abs:src");
            if (StringsKt.isBlank(attr)) {
              attr = img.attr("src");
              if (StringsKt.isBlank(attr)) {
                attr = img.attr("data-src");
                if (StringsKt.isBlank(attr)) {
                  attr = img.attr("data-original");
                  if (StringsKt.isBlank(attr)) {
                    attr = img.attr("data-lazy-src");
                    if (StringsKt.isBlank(attr)) {
                      String srcset = img.attr("srcset");
                      String[] srcsetParts = new String[]{","};
                      String firstCandidate = (String) CollectionsKt.firstOrNull(StringsKt.split(srcset, srcsetParts, false, 0));
                      // Takes the first srcset candidate without its descriptor: a.jpg 1x, b.jpg
                      // 2x yields a.jpg. An empty srcset yields an empty string, which the blank
                      // check then rejects.
                      attr = firstCandidate != null
                          ? StringsKt.substringBefore(StringsKt.trim(firstCandidate).toString(), " ", StringsKt.trim(firstCandidate).toString())
                          : "";
                    }
                  }
                }
              }
            }
            String raw = attr;
            // The first img that passes the checks wins; an invalid candidate does not stop the
            // scan.
            if (!StringsKt.isBlank(raw) && isValidImageUrl(raw)) {
              return absolutize(raw, baseUrl);
            }
          }
        }
      } catch (Throwable ignored) {
        // Only a thrown failure reaches this regex fallback. A normal run that finds no usable
        // image returns null at the end instead.
        String extracted = extractFirstImgSrc(html);
        // The regex works on raw markup, so entities such as &amp; are decoded here.
        String unescaped = extracted != null ? Parser.unescapeEntities(extracted, true) : null;
        return unescaped == null || StringsKt.isBlank(unescaped) || !isValidImageUrl(unescaped)
            ? null : absolutize(unescaped, baseUrl);
      }
    }
    return null;
  }

  /**
   * Unknown period values fall back to 7 days, the same as 1w; 1m counts as 30 days.
   */
  public static int periodDays(FeedPreferences settings) {
    return switch ((String) settings.period.get()) {
      case "1d" -> 1;
      case "2d" -> 2;
      case "3d" -> 3;
      case "1w" -> 7;
      case "1m" -> 30;
      default -> 7;
    };
  }

  public static boolean isValidImageUrl(String url) {
    // The URL is lower-cased with Locale.ROOT and trimmed, so the checks ignore case and
    // surrounding spaces. data: URIs and URLs containing any of the listed substrings are
    // rejected; every other URL passes.
    String normalized = StringsKt.trim(url.toLowerCase(Locale.ROOT)).toString();
    return (StringsKt.startsWith(normalized, "data:", false)
        || StringsKt.contains(normalized, "twitter_icon", false)
        || StringsKt.contains(normalized, "feedburner.com", false)
        || StringsKt.contains(normalized, "doubleclick.net", false)
        || StringsKt.contains(normalized, "/1x1.", false)
        || StringsKt.contains(normalized, "/pixel.", false))
        ? false
        : true;
  }

  public static String extractFirstImgSrc(String html) {
    if (html == null) return null;
    MatchResult findSubscription = IMG_SRC_PATTERN.find(html, 0);

    // Group 2 is the src value without its quotes.
    String src = findSubscription != null ? (String) ((List) findSubscription.getGroupValues()).get(2) : null;
    if (src != null && StringsKt.contains(src, "twitter_icon", true)) return null;
    return src;
  }

  public static String absolutize(String url, String baseUrl) {
    // Absolute http or https URLs are returned unchanged, and so is any URL when no base is given.
    // A base that new URL rejects also leaves the input unchanged.
    if ((StringsKt.startsWith(url, "http://", true) || StringsKt.startsWith(url, "https://", true)) || baseUrl == null || StringsKt.isBlank(baseUrl)) {
      return url;
    }
    try {
      return resolveUrl(url, new URL(baseUrl));
    } catch (Throwable th) {
      return url;
    }
  }

  public static String resolveUrl(String url, URL baseUrl) {
    try {
      return toAbsoluteUrl(url, baseUrl).toString();
    } catch (MalformedURLException e) {
      return url;
    }
  }

  public static URL toAbsoluteUrl(String url, URL baseUrl) throws MalformedURLException {
    try {
      // A string that parses on its own, with any scheme, is used as it is. Otherwise it is
      // resolved against baseUrl by java.net.URL rules, and a failure there propagates to the
      // caller.
      return new URL(url);
    } catch (MalformedURLException e) {
      return new URL(baseUrl, url);
    }
  }

  public static final URL toUrlOrEmpty(String url) {
    try {
      return toUrl(url);
    } catch (Exception e) {
      // toUrl passes MalformedURLException on without declaring it
      if (!(e instanceof MalformedURLException)) {
        throw e;
      }
      // Only MalformedURLException leads to this retry with an empty string; any other exception
      // is rethrown.
      return toUrl("");
    }
  }

  public static String resolveUrlOrNull(String s, URL url) {
    // A null input yields null; an unresolvable string is returned as given.
    if (s == null) return null;

    String urlString = s;
    try {
      urlString = toAbsoluteUrl(s, url).toString();
    } catch (MalformedURLException unused) {
    }
    return urlString;
  }

  public static URL toUrl(String url) {
    try {
      try {
        return new URL(url);
      } catch (MalformedURLException unused) {
        return new URL("http://".concat(url));
      }
    } catch (MalformedURLException e) {
      throw sneakyThrow(e);
    }
  }

  public static String urlEncode(String s) {
    try {
      // Uses form encoding as UTF-8, so a space becomes + and other reserved characters become
      // percent escapes.
      return URLEncoder.encode(s, "UTF-8");
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /** The images the image viewer shows for a tap on the image at src: that one image. */
  public static java.util.List<String> of(String src) {
    return java.util.Collections.singletonList(src);
  }
}
