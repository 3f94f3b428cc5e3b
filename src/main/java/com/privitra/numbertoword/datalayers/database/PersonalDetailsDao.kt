/*
 * Declares suspending storage operations on DataOfJsonModel records: deleting one or by id,
 * listing all, inserting (which returns a Long) and updating whole or by id.
 */
package com.privitra.numbertoword.datalayers.database

import com.privitra.numbertoword.datalayers.model.DataOfJsonModel

interface PersonalDetailsDao {
    suspend fun delete(dataOfJsonModel: DataOfJsonModel)

    suspend fun deleteById(id: Long)

    suspend fun getAllSlipData(): List<DataOfJsonModel>

    suspend fun insert(dataOfJsonModel: DataOfJsonModel): Long

    suspend fun update(dataOfJsonModel: DataOfJsonModel)

    suspend fun updateById(id: Long, value: String)
}
