package unnamed

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/** Type token for `ArrayList<String>`. */
class StringListTypeToken : TypeToken<ArrayList<String>>()
