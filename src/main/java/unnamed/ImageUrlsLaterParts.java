// App parts of ImageUrls whose jobs are not in the build yet, kept out of the build:
// periodDays reads the settings object (J10 settings, issue 13); IMAGE_FILTER, a date-time format
// with no user in the tree, is built from kotlinx-datetime's format builder (likely J6 backup
// file names, issue 9). They go back into ImageUrls with those issues.
package unnamed;

public abstract class ImageUrlsLaterParts {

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

}
