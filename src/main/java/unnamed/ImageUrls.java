package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

public abstract class ImageUrls {

  /**
   * Group 1 is the opening quote and \1 requires the same quote to close. Group 2 is the value,
   * skipped when it starts with "data". The lazy match takes the first img, and DOT_MATCHES_ALL
   * lets a tag span lines.
   */
  public static final Pattern2 IMG_SRC_PATTERN = new Pattern2(
      "img.*?src=([\"'])((?!data).*?)\\1",
      RegexFlag.DOT_MATCHES_ALL
  );

  public static final DateTimePattern IMAGE_FILTER;

  static {
    // ISO date, 'T', then three time fields separated by '_'
    FormatBuilder builder = new FormatBuilder(new FormatStructure((byte) 0));
    int formatsMarker = FormatDefaults.marker;
    BaseFormat isoDate = (BaseFormat) IsoDateFormats.lazyDate.getValue();
    builder.append(((LocalDatePattern) isoDate).structure);
    FormatChars.appendChar(builder, 'T');
    TimeFields.hour(builder);
    FormatChars.appendChar(builder, '_');
    TimeFields.minute(builder);
    FormatChars.appendChar(builder, '_');
    TimeFields.second(builder);
    IMAGE_FILTER = new DateTimePattern(builder.build());
  }

  /**
   * Tries og:image or twitter:image meta first, then the first img that is not tiny and passes
   * isValidImageUrl. Returns null for blank html or no match. The regex fallback runs only if
   * parsing throws.
   */
  public static final String extractImage(String html, String baseUrl) {
    if (!StringUtils.isBlank(html)) {
      try {
        Element parseHead = baseUrl != null && !StringUtils.isBlank(baseUrl)
                ? Jsoup.parse(html, baseUrl)
                : Jsoup.parse(html);

        Element metaElement = parseHead.selectFirst("meta[property=og:image], meta[name=twitter:image]");
        String metaImage = metaElement != null ? metaElement.attr("content") : null;
        String absolute = metaImage != null && !StringUtils.isBlank(metaImage) && isValidImageUrl(metaImage)
            ? absolutize(metaImage, baseUrl) : null;
        if (absolute != null) return absolute;

        Iterator it = parseHead.select("img").iterator();
        while (it.hasNext()) {
          Element img = (Element) it.next();
          Integer width = StringChecks.toIntOrNull(img.attr("width"));
          Integer height = StringChecks.toIntOrNull(img.attr("height"));
          // Tiny images (1 to 20 px) are tracking pixels or icons
          boolean skip = false;
          if (width != null) {
            int intValue = width;
            // Only 1 to 20 counts as tiny. Zero, missing or non-numeric sizes keep the image, and
            // either dimension alone is enough to skip it.
            if (1 <= intValue && intValue < 21) {
              skip = true;
            }
          }
          if (height != null) {
            int intValue2 = height;
            if (1 <= intValue2 && intValue2 < 21) {
              skip = true;
            }
          }
          int i = skip ? 1 : 0;
          if (i == 0) {
            // abs:src is blank without a base URI or src, so the raw src follows, then lazy-load
            // attributes.
            String attr = img.attr("abs:src");
            if (StringUtils.isBlank(attr)) {
              attr = img.attr("src");
              if (StringUtils.isBlank(attr)) {
                attr = img.attr("data-src");
                if (StringUtils.isBlank(attr)) {
                  attr = img.attr("data-original");
                  if (StringUtils.isBlank(attr)) {
                    attr = img.attr("data-lazy-src");
                    if (StringUtils.isBlank(attr)) {
                      String srcset = img.attr("srcset");
                      String[] srcsetParts = new String[]{","};
                      // Only the first srcset candidate is used, cut before its descriptor; "a.jpg
                      // 480w, b.jpg 800w" gives "a.jpg".
                      String firstCandidate = (String) ListUtilsKt.firstOrNull(StringUtils.split(srcset, srcsetParts, 6));
                      attr = firstCandidate != null
                          ? StringUtils.substringBefore(StringUtils.trim(firstCandidate).toString(), " ")
                          : "";
                    }
                  }
                }
              }
            }
            String raw = attr;
            if (!StringUtils.isBlank(raw) && isValidImageUrl(raw)) {
              return absolutize(raw, baseUrl);
            }
          }
        }
      } catch (Throwable ignored) {
        String extracted = extractFirstImgSrc(html);
        // The regex works on raw markup, so entities such as &amp; are decoded here.
        String unescaped = extracted != null ? Parser.unescapeEntities(extracted, true) : null;
        return unescaped == null || StringUtils.isBlank(unescaped) || !isValidImageUrl(unescaped)
            ? null : absolutize(unescaped, baseUrl);
      }
    }
    return null;
  }

  /**
   * Unknown period values fall back to 7 days, and "1m" counts as 30.
   */
  public static int periodDays(LambdaCallback settings) {
    return switch ((String) settings.period.value()) {
      case "1d" -> 1;
      case "2d" -> 2;
      case "3d" -> 3;
      case "1w" -> 7;
      case "1m" -> 30;
      default -> 7;
    };
  }

  public static boolean isValidImageUrl(String url) {
    // url must not be null. The root locale keeps lowercasing independent of the default locale.
    String normalized = StringUtils.trim(url.toLowerCase(Locale.ROOT)).toString();
    return (StringChecks.startsWith(normalized, "data:", false)
        || StringUtils.contains(normalized, "twitter_icon", false)
        || StringUtils.contains(normalized, "feedburner.com", false)
        || StringUtils.contains(normalized, "doubleclick.net", false)
        || StringUtils.contains(normalized, "/1x1.", false)
        || StringUtils.contains(normalized, "/pixel.", false))
        ? false
        : true;
  }

  public static String extractFirstImgSrc(String html) {
    if (html == null) return null;
    Subscription findSubscription = IMG_SRC_PATTERN.find(html);

    String src = findSubscription != null ? (String) ((MatchGroups) findSubscription.groupValues()).get(2) : null;
    // A match containing twitter_icon gives null; later img tags are not tried.
    if (src != null && StringUtils.contains(src, "twitter_icon", true)) return null;
    return src;
  }

  public static String absolutize(String url, String baseUrl) {
    // Absolute http(s) input, or no base, is returned as is. Any failure also returns the input.
    if ((StringChecks.startsWith(url, "http://", true) || StringChecks.startsWith(url, "https://", true)) || baseUrl == null || StringUtils.isBlank(baseUrl)) {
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
      // Input that parses as a URL with any scheme is not resolved against the base.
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
      return toUrl("");
    }
  }

  /**
   * Returns null only for null input; unresolvable input comes back unchanged.
   */
  public static String resolveUrlOrNull(String s, URL url) {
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
      // sneakyThrow never returns; the throw keeps flow analysis satisfied.
      throw sneakyThrow(e);
    }
  }

  public static String urlEncode(String s) {
    try {
      // Form encoding, so "a b&c" becomes "a+b%26c". UTF-8 is supported on every JVM.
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
}
