package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * Runs a statement whose parameters are the given texts, in order (generated query block).
 */
class StatementBlock(private val sql: String, private val args: List<*>) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare(sql)
        try {
            var index = 1
            for (arg in args) {
                statement.bindText(index, arg as String)
                index++
            }
            statement.step()
        } finally {
            statement.close()
        }
    }
}
