/*
 * Integer column for a table key; when autoIncrement is set, " autoincrement" is appended after
 * the definition the base Column produces.
 */
package unnamed;

import com.unicom.android.game.log.db.Column;
import com.unicom.android.game.log.db.Column.Type;

public final class IdColumn extends Column {

	boolean autoIncrement = false;

	public IdColumn(String name) {
		super(name, Type.INTEGER);
	}

	@Override
	public String toDefinition() {
		String def = super.toDefinition();
		if (autoIncrement) {
			def += " autoincrement";
		}
		return def;
	}
}
