// App part of ImageUrls whose job is not in the build yet, kept out of the build: IMAGE_FILTER, a
// date-time format with no user in the tree, is built from kotlinx-datetime's format builder
// (likely J6 backup file names, issue 9). It goes back into ImageUrls with that issue.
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


}
