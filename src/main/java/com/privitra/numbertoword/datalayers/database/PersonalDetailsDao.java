package com.privitra.numbertoword.datalayers.database;

import com.privitra.numbertoword.datalayers.model.DataOfJsonModel;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.Unit;

/**
 * Room DAO for DataOfJsonModel rows. Each method suspends and delivers its result through the
 * continuation.
 */
public interface PersonalDetailsDao {
   Object delete(DataOfJsonModel dataOfJsonModel, Continuation<? super Unit> continuation);

   Object deleteById(long id, Continuation<? super Unit> continuation);

   Object getAllSlipData(Continuation<? super List<DataOfJsonModel>> continuation);

   Object insert(DataOfJsonModel dataOfJsonModel, Continuation<? super Long> continuation);

   Object update(DataOfJsonModel dataOfJsonModel, Continuation<? super Unit> continuation);

   Object updateById(long id, String value, Continuation<? super Unit> continuation);
}
