/*
 * Room data access for cached structures and their highlights, each exposed as LiveData that
 * re-emits when its table changes. Writes go through the two replace methods. Each runs a delete
 * and then a bulk insert inside one transaction, so observers see either the old set or the new
 * set, never an empty gap.
 */
package com.talmeza.modules.core.local.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.talmeza.modules.core.model.Structure
import com.talmeza.modules.core.model.StructureHighlight

@Dao
interface StructureDao {
    @Query("SELECT * FROM structure")
    fun getStructures(): LiveData<List<Structure>>

    @Insert
    fun insertStructures(structures: List<Structure>): List<Long>

    @Query("DELETE FROM structure")
    fun deleteStructures(): Int

    /**
     * Clears the whole table, then inserts the new list. For example, with 3 rows stored and 2
     * passed in, the delete returns 3 and the insert returns 2 row ids, and both results are
     * dropped. Insert uses Room's default ABORT strategy, so a key clash throws and the
     * transaction rolls back, which also undoes the delete.
     */
    @Transaction
    fun replaceStructures(structures: List<Structure>) {
        deleteStructures()
        insertStructures(structures)
    }

    @Query("SELECT * FROM structure_highlight WHERE owner_structure == :structureId")
    fun getStructureHighlights(structureId: String): LiveData<List<StructureHighlight>>

    @Insert
    fun insertStructureHighlights(structureHightlights: List<StructureHighlight>): List<Long>

    @Query("DELETE FROM structure_highlight WHERE owner_structure == :structureId")
    fun deleteStructureHighlights(structureId: String): Int

    /**
     * Deletes only the rows owned by structureId. The insert takes the list as given, so a row
     * naming a different owner_structure is added without clearing that owner's old rows.
     */
    @Transaction
    fun replaceStructureHighlights(structureId: String, structureHightlights: List<StructureHighlight>) {
        deleteStructureHighlights(structureId)
        insertStructureHighlights(structureHightlights)
    }
}
