package unnamed

import java.util.ArrayList

/** Type token for `ArrayList<String>`. */
class StringListTypeToken : if6<ArrayList<String>>()
