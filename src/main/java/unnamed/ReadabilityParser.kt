package unnamed

/** The full-text parser of BackgroundJobContinuation kind 4: the readability library's parser. */
typealias ReadabilityParser = net.dankito.readability4j.Readability4J
