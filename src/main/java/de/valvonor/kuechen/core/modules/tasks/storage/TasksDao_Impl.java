/*
 * Stores, reads and observes GraphTask rows in the SQLite table GraphTask for the TasksDao
 * interface, through Room. Writes use an INSERT OR REPLACE adapter, an update adapter that
 * rewrites every column of the row matched by taskId, and two shared DELETE statements. Reads run
 * a SELECT, find each column index by name, then rebuild one GraphTask per row, turning nullable
 * integers into Booleans, text into enums through the private switch helpers, and text into lists
 * through the two converter fields. Blocking methods wrap writes in explicit transactions;
 * insertTask and getTaskById suspend, and the two Flow methods re-query whenever the table
 * changes.
 */
package de.valvonor.kuechen.core.modules.tasks.storage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.valvonor.kuechen.core.modules.activeorder.data.TransmitDataStatus;
import de.valvonor.kuechen.core.modules.database.converters.AnsweredQuestionListConverter;
import de.valvonor.kuechen.core.modules.database.converters.StringListConverter;
import de.valvonor.kuechen.core.modules.order.data.PaymentDueMethod;
import de.valvonor.kuechen.core.modules.questionnaire.AnsweredQuestion;
import de.valvonor.kuechen.core.modules.tasks.data.GraphTask;
import de.valvonor.kuechen.core.modules.tasks.data.TaskStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Apart from the database handle, an instance holds only two converters and four statement
 * holders, all assigned once in field initializers or the constructor and never reassigned. Every
 * query object and cursor is created inside the call that uses it, and every write goes through
 * one of the four holders. The enum helpers at the end are shared by both the write path (enum to
 * text) and the read path (text to enum), so the stored text format is defined in exactly one
 * place per enum.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TasksDao_Impl implements TasksDao {
    // The RoomDatabase every operation runs against. It supplies the transactions used by the
    // write methods, the executors that the suspend and Flow methods hand their callables to, and
    // the invalidation tracking that makes getTasksFlow and getActiveTaskFlow run their query
    // again after any committed write to GraphTask.
    private final RoomDatabase __db;

    // Turns each List<String> field (checkedUnloadingItems, serviceProtocolImages,
    // arrivedAtTheCustomerImages) into a single text column when writing and back into a list when
    // reading. Whatever text format it produces must round-trip through the matching read call,
    // because this one instance serves both directions in every method of the class; three columns
    // share it.
    private final StringListConverter stringListConverter = new StringListConverter();

    // Does the same job for the answeredQuestions column alone: on write it takes the task's
    // List<AnsweredQuestion> and returns text, and on read it takes the stored text (or null for a
    // NULL column) and returns the list that is passed to the GraphTask constructor, as the
    // List<AnsweredQuestion> locals in the read methods show.
    private final AnsweredQuestionListConverter answeredQuestionListConverter = new AnsweredQuestionListConverter();

    // Holds the INSERT OR REPLACE statement together with the code that binds a GraphTask into its
    // 38 placeholders. Its insert method acquires the compiled statement, binds the entity and
    // executes it; insertTask calls it inside a transaction.
    private final EntityInsertionAdapter<GraphTask> __insertionAdapterOfGraphTask;

    // Holds the full-row UPDATE statement and its binder. Its handle method binds one entity into
    // 39 placeholders, executes the statement once and returns the number of changed rows, a count
    // that updateTaskData does not use.
    private final EntityDeletionOrUpdateAdapter<GraphTask> __updateAdapterOfGraphTask;

    // Holds the compiled delete-everything statement for removeTasks. Acquire and release must be
    // paired: while the cached statement is held, further acquire calls compile and hand out a
    // fresh statement instead, so a missing release would cost a recompile on each later call.
    private final SharedSQLiteStatement __preparedStmtOfRemoveTasks;

    // Holds the compiled single-parameter DELETE used by deleteTask. Because the parameter is
    // bound onto the statement object itself, two overlapping calls must not share it; acquire
    // prevents this by returning a newly compiled statement whenever the cached one is still held
    // by another call.
    private final SharedSQLiteStatement __preparedStmtOfDeleteTask;

    // Builds the four statement holders against the given database but runs no SQL. Each holder's
    // createQuery text is compiled only when the statement is first acquired, so an SQL text that
    // does not match the table (a misspelled column, for instance) surfaces as an exception at the
    // first write of that kind rather than when the DAO is constructed.
    public TasksDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGraphTask = new EntityInsertionAdapter<GraphTask>(__db) {
            // The column list fixes the parameter order that bind below relies on: the nth column
            // named here receives placeholder n. Adding, removing or reordering a column in this
            // text without making the same change to the bind indices would silently write values
            // into the wrong columns, since most of them are plain TEXT or INTEGER and SQLite
            // would accept the mismatch.
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means that when the new row collides with an existing one on
                // the primary key or a unique constraint, SQLite deletes the old row and then
                // inserts this one. Inserting a task that is already stored therefore overwrites
                // all 38 columns with the new object's values instead of failing, and any field
                // that is null on the new object becomes NULL.
                return "INSERT OR REPLACE INTO `GraphTask` (`dataContext`,`eTag`,`planId`,`bucketId`,`title`,`orderHint`,`assigneePriority`,`percentComplete`,`taskId`,`eventId`,`taskStatus`,`activeOrderStep`,`paymentDueAvailable`,`checkedUnloadingItems`,`unloadingItemsChecked`,`answeredQuestions`,`acceptanceProtocolChecked`,`usingImagesChecked`,`hasSomeImagesRecorded`,`acceptanceProtocolNote`,`paymentDueFilled`,`paymentDueMethod`,`paymentDueCash`,`paymentDueRetainer`,`paymentRetainerReason`,`signatureTermsAndConditionsChecked`,`signatureDigitalSignatureChecked`,`signatureMarketingChecked`,`signatureCustomerEmail`,`signatureCustomerName`,`signatureCustomerSignatureImageFilePath`,`signatureForwarderSignatureImageFilePath`,`signatureCustomerSignatureDocumentFilePath`,`signatureForwarderSignatureDocumentFilePath`,`transmittingStatus`,`serviceProtocolImages`,`arrivedAtTheCustomerImages`,`isDelivery`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills all 38 placeholders from the entity's getters, in column order, with 1-based
            // indices. Reference-typed values are tested for null and bound as SQL NULL when
            // absent; percentComplete, activeOrderStep, paymentDueAvailable,
            // acceptanceProtocolChecked, usingImagesChecked and paymentDueRetainer are bound
            // without any null test, so those columns always receive a concrete number.
            @Override
            public void bind(SupportSQLiteStatement statement, GraphTask value) {
                // Each nullable String column follows this same pattern: bindNull when the getter
                // returns null, bindString with the text otherwise. The read methods reverse it
                // with isNull before getString, so a null field written here comes back as null
                // rather than as some default text.
                if (value.getDataContext() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getDataContext());
                }
                if (value.getETag() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getETag());
                }
                if (value.getPlanId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPlanId());
                }
                if (value.getBucketId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getBucketId());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getTitle());
                }
                if (value.getOrderHint() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getOrderHint());
                }
                if (value.getAssigneePriority() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getAssigneePriority());
                }
                // percentComplete is written as a 64-bit integer with no range check, so the table
                // holds whatever the entity carries; a value of 150 or -1 would be stored and read
                // back unchanged.
                statement.bindLong(8, value.getPercentComplete());
                if (value.getTaskId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTaskId());
                }
                if (value.getEventId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getEventId());
                }
                if (value.getTaskStatus() == null) {
                    statement.bindNull(11);
                } else {
                    // The enum is stored by its constant name through __TaskStatus_enumToString,
                    // so PAUSED becomes the text "PAUSED". getActiveTaskFlow and getPausedTasks
                    // bind their filter through the same helper, which is why a stored status and
                    // a filter value for the same constant always compare equal.
                    statement.bindString(11, __TaskStatus_enumToString(value.getTaskStatus()));
                }
                // activeOrderStep, like percentComplete, goes in as an unchecked integer; it is
                // the only other plain int column.
                statement.bindLong(12, value.getActiveOrderStep());
                final int _tmp;
                // A two-state flag is stored as 1 for true and 0 for false. The readers test the
                // stored integer against 0, so this encoding and the read side agree: true → 1 →
                // true, false → 0 → false.
                _tmp = value.getPaymentDueAvailable() ? 1 : 0;
                statement.bindLong(13, _tmp);
                final String _tmp_1;
                // The converter decides the text form of the checked-unloading-items list. If it
                // returns null the column is set to NULL, and on reading a NULL column is passed
                // back to the same converter as null, so the converter alone defines how an absent
                // list round-trips.
                _tmp_1 = stringListConverter.toStringFromStringList(value.getCheckedUnloadingItems());
                if (_tmp_1 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmp_1);
                }
                final Integer _tmp_2;
                // Three-state Boolean handling: null is kept as SQL NULL instead of being folded
                // into false, so readers can tell "not answered yet" from "no". For example
                // Boolean.TRUE → 1, Boolean.FALSE → 0, null → NULL, and the read methods map 1, 0
                // and NULL back to exactly those three values.
                if (value.getUnloadingItemsChecked() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = ((value.getUnloadingItemsChecked() ? 1 : 0));
                }
                // Only a non-null intermediate reaches bindLong, which takes a primitive; passing
                // the boxed null straight through would throw a NullPointerException while
                // unboxing, so the check must stay before the bind.
                if (_tmp_2 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmp_2);
                }
                final String _tmp_3;
                // answeredQuestions is serialized through its own converter into column 16, with
                // the same null-in, NULL-out rule as the string lists.
                _tmp_3 = answeredQuestionListConverter.toStringFromStringList(value.getAnsweredQuestions());
                if (_tmp_3 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmp_3);
                }
                final int _tmp_4;
                // acceptanceProtocolChecked here and usingImagesChecked next are two-state flags:
                // they are unboxed without a null test, so the columns never hold NULL when
                // written through this adapter.
                _tmp_4 = value.getAcceptanceProtocolChecked() ? 1 : 0;
                statement.bindLong(17, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.getUsingImagesChecked() ? 1 : 0;
                statement.bindLong(18, _tmp_5);
                final Integer _tmp_6;
                // hasSomeImagesRecorded, paymentDueFilled, the three signature flags and
                // isDelivery all use the nullable Boolean pattern, each with its own boxed
                // temporary so that null survives to the bind.
                if (value.getHasSomeImagesRecorded() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = ((value.getHasSomeImagesRecorded() ? 1 : 0));
                }
                if (_tmp_6 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, _tmp_6);
                }
                if (value.getAcceptanceProtocolNote() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getAcceptanceProtocolNote());
                }
                final Integer _tmp_7;
                if (value.getPaymentDueFilled() == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = ((value.getPaymentDueFilled() ? 1 : 0));
                }
                if (_tmp_7 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, _tmp_7);
                }
                if (value.getPaymentDueMethod() == null) {
                    statement.bindNull(22);
                } else {
                    // The payment method is stored by constant name, "CASH" or "DEBIT_CARD",
                    // through its helper; a null method becomes NULL in column 22.
                    statement.bindString(22, __PaymentDueMethod_enumToString(value.getPaymentDueMethod()));
                }
                // paymentDueCash is a nullable Double: null becomes SQL NULL, and any other value
                // is stored as a REAL, so 49.9 is written as 49.9 and read back with getDouble;
                // the readers check isNull first so that null and 0.0 stay distinct.
                if (value.getPaymentDueCash() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindDouble(23, value.getPaymentDueCash());
                }
                // paymentDueRetainer, by contrast, is bound as a plain double with no null branch,
                // so the column always gets a number, 0.0 included.
                statement.bindDouble(24, value.getPaymentDueRetainer());
                if (value.getPaymentRetainerReason() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getPaymentRetainerReason());
                }
                final Integer _tmp_8;
                if (value.getSignatureTermsAndConditionsChecked() == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = ((value.getSignatureTermsAndConditionsChecked() ? 1 : 0));
                }
                if (_tmp_8 == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, _tmp_8);
                }
                final Integer _tmp_9;
                if (value.getSignatureDigitalSignatureChecked() == null) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = ((value.getSignatureDigitalSignatureChecked() ? 1 : 0));
                }
                if (_tmp_9 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, _tmp_9);
                }
                final Integer _tmp_10;
                if (value.getSignatureMarketingChecked() == null) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = ((value.getSignatureMarketingChecked() ? 1 : 0));
                }
                if (_tmp_10 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, _tmp_10);
                }
                if (value.getSignatureCustomerEmail() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.getSignatureCustomerEmail());
                }
                if (value.getSignatureCustomerName() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.getSignatureCustomerName());
                }
                if (value.getSignatureCustomerSignatureImageFilePath() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, value.getSignatureCustomerSignatureImageFilePath());
                }
                if (value.getSignatureForwarderSignatureImageFilePath() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, value.getSignatureForwarderSignatureImageFilePath());
                }
                if (value.getSignatureCustomerSignatureDocumentFilePath() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, value.getSignatureCustomerSignatureDocumentFilePath());
                }
                if (value.getSignatureForwarderSignatureDocumentFilePath() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, value.getSignatureForwarderSignatureDocumentFilePath());
                }
                if (value.getTransmittingStatus() == null) {
                    statement.bindNull(35);
                } else {
                    // transmittingStatus is stored as "NONE", "SUCCESS" or "ERROR" in column 35,
                    // or NULL when the entity has no status.
                    statement.bindString(35, __TransmitDataStatus_enumToString(value.getTransmittingStatus()));
                }
                final String _tmp_11;
                // The two image lists reuse stringListConverter, in the same way as the checked
                // unloading items; columns 36 and 37 therefore share one text format with column
                // 14.
                _tmp_11 = stringListConverter.toStringFromStringList(value.getServiceProtocolImages());
                if (_tmp_11 == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, _tmp_11);
                }
                final String _tmp_12;
                _tmp_12 = stringListConverter.toStringFromStringList(value.getArrivedAtTheCustomerImages());
                if (_tmp_12 == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, _tmp_12);
                }
                final Integer _tmp_13;
                // isDelivery is placeholder 38, the last one in the insert. Its getter is named
                // differently from the others, but the binding follows the same nullable Boolean
                // rule.
                if (value.isDelivery() == null) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = ((value.isDelivery() ? 1 : 0));
                }
                if (_tmp_13 == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindLong(38, _tmp_13);
                }
            }
        };
        // The update adapter rewrites the whole row, not just the fields that changed, so the
        // caller must pass a GraphTask in which every field already holds the wanted value; any
        // field left null becomes NULL in the stored row, exactly as with the insert.
        this.__updateAdapterOfGraphTask = new EntityDeletionOrUpdateAdapter<GraphTask>(__db) {
            @Override
            public String createQuery() {
                // The SET list uses placeholders 1 to 38 in the same order as the insert, and the
                // WHERE clause takes placeholder 39. OR ABORT makes a constraint violation abort
                // this statement and throw; in updateTaskData that exception skips
                // setTransactionSuccessful, so the surrounding transaction rolls back and the row
                // keeps its old values.
                return "UPDATE OR ABORT `GraphTask` SET `dataContext` = ?,`eTag` = ?,`planId` = ?,`bucketId` = ?,`title` = ?,`orderHint` = ?,`assigneePriority` = ?,`percentComplete` = ?,`taskId` = ?,`eventId` = ?,`taskStatus` = ?,`activeOrderStep` = ?,`paymentDueAvailable` = ?,`checkedUnloadingItems` = ?,`unloadingItemsChecked` = ?,`answeredQuestions` = ?,`acceptanceProtocolChecked` = ?,`usingImagesChecked` = ?,`hasSomeImagesRecorded` = ?,`acceptanceProtocolNote` = ?,`paymentDueFilled` = ?,`paymentDueMethod` = ?,`paymentDueCash` = ?,`paymentDueRetainer` = ?,`paymentRetainerReason` = ?,`signatureTermsAndConditionsChecked` = ?,`signatureDigitalSignatureChecked` = ?,`signatureMarketingChecked` = ?,`signatureCustomerEmail` = ?,`signatureCustomerName` = ?,`signatureCustomerSignatureImageFilePath` = ?,`signatureForwarderSignatureImageFilePath` = ?,`signatureCustomerSignatureDocumentFilePath` = ?,`signatureForwarderSignatureDocumentFilePath` = ?,`transmittingStatus` = ?,`serviceProtocolImages` = ?,`arrivedAtTheCustomerImages` = ?,`isDelivery` = ? WHERE `taskId` = ?";
            }

            // Binds placeholders 1 to 38 exactly as the insertion adapter does, then binds the
            // task's own taskId once more as placeholder 39, the key that picks which row is
            // rewritten.
            @Override
            public void bind(SupportSQLiteStatement statement, GraphTask value) {
                // Columns 1 to 38 are bound identically to the insert binder; any change to one
                // binding, such as a new column or a different encoding, has to be made in both
                // binders or inserts and updates will store the same entity differently.
                if (value.getDataContext() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getDataContext());
                }
                if (value.getETag() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getETag());
                }
                if (value.getPlanId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPlanId());
                }
                if (value.getBucketId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getBucketId());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getTitle());
                }
                if (value.getOrderHint() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getOrderHint());
                }
                if (value.getAssigneePriority() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getAssigneePriority());
                }
                // taskId is itself one of the SET columns (position 9) and is bound to the same
                // value as the WHERE key below, so an update through this adapter can never change
                // a row's taskId.
                statement.bindLong(8, value.getPercentComplete());
                if (value.getTaskId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTaskId());
                }
                if (value.getEventId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getEventId());
                }
                if (value.getTaskStatus() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, __TaskStatus_enumToString(value.getTaskStatus()));
                }
                statement.bindLong(12, value.getActiveOrderStep());
                final int _tmp;
                _tmp = value.getPaymentDueAvailable() ? 1 : 0;
                statement.bindLong(13, _tmp);
                final String _tmp_1;
                _tmp_1 = stringListConverter.toStringFromStringList(value.getCheckedUnloadingItems());
                if (_tmp_1 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmp_1);
                }
                final Integer _tmp_2;
                if (value.getUnloadingItemsChecked() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = ((value.getUnloadingItemsChecked() ? 1 : 0));
                }
                if (_tmp_2 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = answeredQuestionListConverter.toStringFromStringList(value.getAnsweredQuestions());
                if (_tmp_3 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmp_3);
                }
                final int _tmp_4;
                _tmp_4 = value.getAcceptanceProtocolChecked() ? 1 : 0;
                statement.bindLong(17, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.getUsingImagesChecked() ? 1 : 0;
                statement.bindLong(18, _tmp_5);
                final Integer _tmp_6;
                if (value.getHasSomeImagesRecorded() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = ((value.getHasSomeImagesRecorded() ? 1 : 0));
                }
                if (_tmp_6 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, _tmp_6);
                }
                if (value.getAcceptanceProtocolNote() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getAcceptanceProtocolNote());
                }
                final Integer _tmp_7;
                if (value.getPaymentDueFilled() == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = ((value.getPaymentDueFilled() ? 1 : 0));
                }
                if (_tmp_7 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, _tmp_7);
                }
                if (value.getPaymentDueMethod() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, __PaymentDueMethod_enumToString(value.getPaymentDueMethod()));
                }
                if (value.getPaymentDueCash() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindDouble(23, value.getPaymentDueCash());
                }
                statement.bindDouble(24, value.getPaymentDueRetainer());
                if (value.getPaymentRetainerReason() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getPaymentRetainerReason());
                }
                final Integer _tmp_8;
                if (value.getSignatureTermsAndConditionsChecked() == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = ((value.getSignatureTermsAndConditionsChecked() ? 1 : 0));
                }
                if (_tmp_8 == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, _tmp_8);
                }
                final Integer _tmp_9;
                if (value.getSignatureDigitalSignatureChecked() == null) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = ((value.getSignatureDigitalSignatureChecked() ? 1 : 0));
                }
                if (_tmp_9 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, _tmp_9);
                }
                final Integer _tmp_10;
                if (value.getSignatureMarketingChecked() == null) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = ((value.getSignatureMarketingChecked() ? 1 : 0));
                }
                if (_tmp_10 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, _tmp_10);
                }
                if (value.getSignatureCustomerEmail() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.getSignatureCustomerEmail());
                }
                if (value.getSignatureCustomerName() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.getSignatureCustomerName());
                }
                if (value.getSignatureCustomerSignatureImageFilePath() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, value.getSignatureCustomerSignatureImageFilePath());
                }
                if (value.getSignatureForwarderSignatureImageFilePath() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, value.getSignatureForwarderSignatureImageFilePath());
                }
                if (value.getSignatureCustomerSignatureDocumentFilePath() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, value.getSignatureCustomerSignatureDocumentFilePath());
                }
                if (value.getSignatureForwarderSignatureDocumentFilePath() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, value.getSignatureForwarderSignatureDocumentFilePath());
                }
                if (value.getTransmittingStatus() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, __TransmitDataStatus_enumToString(value.getTransmittingStatus()));
                }
                final String _tmp_11;
                _tmp_11 = stringListConverter.toStringFromStringList(value.getServiceProtocolImages());
                if (_tmp_11 == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, _tmp_11);
                }
                final String _tmp_12;
                _tmp_12 = stringListConverter.toStringFromStringList(value.getArrivedAtTheCustomerImages());
                if (_tmp_12 == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, _tmp_12);
                }
                final Integer _tmp_13;
                if (value.isDelivery() == null) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = ((value.isDelivery() ? 1 : 0));
                }
                if (_tmp_13 == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindLong(38, _tmp_13);
                }
                // Placeholder 39 selects the row. When taskId is null the clause becomes taskId =
                // NULL, which SQL never treats as true, so no row is updated and handle returns 0
                // without any error.
                if (value.getTaskId() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, value.getTaskId());
                }
            }
        };
        // DELETE with no WHERE clause removes every GraphTask row while leaving the table and its
        // schema in place.
        this.__preparedStmtOfRemoveTasks = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The text has no placeholders, so the shared statement can be executed again
                // without rebinding.
                final String _query = "DELETE FROM GraphTask";
                return _query;
            }
        };
        // Deletes the rows whose taskId equals the bound value; that is zero rows for an unknown
        // id, and one row when the id is present once.
        this.__preparedStmtOfDeleteTask = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite treats == the same as =, so this matches the = in the update adapter's
                // WHERE clause.
                final String _query = "DELETE FROM GraphTask WHERE taskId == ?";
                return _query;
            }
        };
    }

    // Suspends until the row is written and resumes the continuation with Unit.
    // CoroutinesRoom.execute with inTransaction set to true runs the callable on Room's
    // transaction executor, or runs it directly when the calling coroutine is already inside a
    // Room transaction.
    @Override
    public Object insertTask(final GraphTask task,
            final Continuation<? super Unit> arg1) {
        // The Callable is the unit of work handed to Room's executor; its return value becomes the
        // result of the suspend call.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The explicit begin and commit inside the callable keep the insert atomic; if
                // execute is reached from within an outer transaction, this begin nests into it
                // and nothing is committed until the outermost transaction ends.
                __db.beginTransaction();
                try {
                    // Any exception from compiling, binding or executing the insert propagates out
                    // of call; setTransactionSuccessful is then skipped and endTransaction in the
                    // finally rolls the insert back before the exception reaches the suspended
                    // caller.
                    __insertionAdapterOfGraphTask.insert(task);
                    // Only marks the transaction for commit; the write becomes durable and visible
                    // to the Flow observers when endTransaction runs.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on success and on failure alike, so the transaction is always closed
                    // and the database connection released for the next operation.
                    __db.endTransaction();
                }
            }
        }, arg1);
    }

    // Blocking write on the calling thread; beginTransaction performs Room's main-thread check, so
    // unless the database was built to allow main-thread queries this must be called from a
    // background thread.
    @Override
    public void updateTaskData(final GraphTask task) {
        // Room guard that rejects this blocking call when a suspending Room transaction is in
        // progress but not held by the current thread, where the blocking call would not join it;
        // the same guard opens every blocking method in this class.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Executes the UPDATE for this single entity. When no row carries the task's taskId,
            // nothing changes and no error is raised, so a caller who needs the row to exist has
            // to insert it first.
            __updateAdapterOfGraphTask.handle(task);
            __db.setTransactionSuccessful();
        } finally {
            // Closing the transaction here commits the update if setTransactionSuccessful was
            // reached and rolls it back if handle threw.
            __db.endTransaction();
        }
    }

    // Empties the table in one statement inside a transaction; once it commits, any collector of
    // getTasksFlow receives an empty list, and any collector of getActiveTaskFlow re-queries and
    // also finds no rows.
    @Override
    public void removeTasks() {
        __db.assertNotSuspendingTransaction();
        // The statement is taken from the shared holder before the transaction starts and handed
        // back only after endTransaction, so no other caller receives this same compiled statement
        // while it is executing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveTasks.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows deleted, for example 3 on a table
            // with three tasks, or 0 on an empty table; the count is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returning the statement after endTransaction lets the next removeTasks call reuse
            // the compiled statement instead of compiling a new one.
            __preparedStmtOfRemoveTasks.release(_stmt);
        }
    }

    // Blocking delete of the rows whose taskId matches. A null id is bound as NULL, and because
    // taskId == NULL is never true in SQL, such a call deletes nothing and completes normally.
    @Override
    public void deleteTask(final String taskId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTask.acquire();
        // The parameter is bound onto the freshly acquired statement before the transaction opens;
        // for example deleteTask("t-1") binds "t-1" as parameter 1 and removes the row whose
        // taskId is "t-1", if one exists.
        if (taskId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, taskId);
        }
        __db.beginTransaction();
        try {
            // Returns the number of deleted rows, which is discarded; it is 0 when the id is
            // unknown, so deleting an absent task is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement goes back to its holder even when the delete threw, because the
            // release sits in the finally block after endTransaction.
            __preparedStmtOfDeleteTask.release(_stmt);
        }
    }

    // Returns a cold Flow: nothing runs until a collector subscribes, then the SELECT runs and its
    // list is emitted, and it runs again each time Room reports the GraphTask table as changed.
    // The filter is whatever status is passed in, not a fixed ACTIVE value.
    @Override
    public Flow<List<GraphTask>> getActiveTaskFlow(final TaskStatus status) {
        // Selects rows whose stored status text equals the name of status; passing
        // TaskStatus.ACTIVE matches rows holding "ACTIVE", and rows with NULL status never match.
        final String _sql = "SELECT * FROM GraphTask WHERE taskStatus == ?";
        // A pooled query object with one argument slot. It is bound here, once, and the same bound
        // object is reused by every re-run of the callable below, so the filter cannot change for
        // the lifetime of this Flow; a different status needs a new call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null status binds NULL, and taskStatus == NULL is never true, so a Flow built with
        // null emits an empty list on every run.
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, __TaskStatus_enumToString(status));
        }
        // The table array names the tables whose changes trigger a re-query, here only GraphTask.
        // Passing false for inTransaction runs each re-query without wrapping it in a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"GraphTask"}, new Callable<List<GraphTask>>() {
            // Called once per emission on Room's query executor; each call opens and closes its
            // own cursor but shares the single bound query object.
            @Override
            public List<GraphTask> call() throws Exception {
                // The final null means no cancellation signal is attached, and false means the
                // cursor is read directly rather than first copied into memory; the cursor is
                // closed in the finally below on every path, including an exception thrown by a
                // converter.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are resolved by name once per query, so the code does not
                    // depend on the column order that SELECT * returns; getColumnIndexOrThrow
                    // throws IllegalArgumentException if the cursor lacks a named column.
                    final int _cursorIndexOfDataContext = CursorUtil.getColumnIndexOrThrow(_cursor, "dataContext");
                    final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "eTag");
                    final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
                    final int _cursorIndexOfBucketId = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketId");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfOrderHint = CursorUtil.getColumnIndexOrThrow(_cursor, "orderHint");
                    final int _cursorIndexOfAssigneePriority = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneePriority");
                    final int _cursorIndexOfPercentComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "percentComplete");
                    final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStatus");
                    final int _cursorIndexOfActiveOrderStep = CursorUtil.getColumnIndexOrThrow(_cursor, "activeOrderStep");
                    final int _cursorIndexOfPaymentDueAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueAvailable");
                    final int _cursorIndexOfCheckedUnloadingItems = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedUnloadingItems");
                    final int _cursorIndexOfUnloadingItemsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingItemsChecked");
                    final int _cursorIndexOfAnsweredQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "answeredQuestions");
                    final int _cursorIndexOfAcceptanceProtocolChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptanceProtocolChecked");
                    final int _cursorIndexOfUsingImagesChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "usingImagesChecked");
                    final int _cursorIndexOfHasSomeImagesRecorded = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSomeImagesRecorded");
                    final int _cursorIndexOfAcceptanceProtocolNote = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptanceProtocolNote");
                    final int _cursorIndexOfPaymentDueFilled = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueFilled");
                    final int _cursorIndexOfPaymentDueMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueMethod");
                    final int _cursorIndexOfPaymentDueCash = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueCash");
                    final int _cursorIndexOfPaymentDueRetainer = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueRetainer");
                    final int _cursorIndexOfPaymentRetainerReason = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentRetainerReason");
                    final int _cursorIndexOfSignatureTermsAndConditionsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureTermsAndConditionsChecked");
                    final int _cursorIndexOfSignatureDigitalSignatureChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureDigitalSignatureChecked");
                    final int _cursorIndexOfSignatureMarketingChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureMarketingChecked");
                    final int _cursorIndexOfSignatureCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerEmail");
                    final int _cursorIndexOfSignatureCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerName");
                    final int _cursorIndexOfSignatureCustomerSignatureImageFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerSignatureImageFilePath");
                    final int _cursorIndexOfSignatureForwarderSignatureImageFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureForwarderSignatureImageFilePath");
                    final int _cursorIndexOfSignatureCustomerSignatureDocumentFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerSignatureDocumentFilePath");
                    final int _cursorIndexOfSignatureForwarderSignatureDocumentFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureForwarderSignatureDocumentFilePath");
                    final int _cursorIndexOfTransmittingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transmittingStatus");
                    final int _cursorIndexOfServiceProtocolImages = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProtocolImages");
                    final int _cursorIndexOfArrivedAtTheCustomerImages = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedAtTheCustomerImages");
                    final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelivery");
                    // The list is pre-sized to the row count. An empty result produces an empty
                    // list, never null, so collectors can iterate without a null check.
                    final List<GraphTask> _result = new ArrayList<GraphTask>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once; the order of the list is whatever SQLite returns, because the
                    // query has no ORDER BY.
                    while (_cursor.moveToNext()) {
                        final GraphTask _item;
                        final String _tmpDataContext;
                        if (_cursor.isNull(_cursorIndexOfDataContext)) {
                            _tmpDataContext = null;
                        } else {
                            _tmpDataContext = _cursor.getString(_cursorIndexOfDataContext);
                        }
                        final String _tmpETag;
                        if (_cursor.isNull(_cursorIndexOfETag)) {
                            _tmpETag = null;
                        } else {
                            _tmpETag = _cursor.getString(_cursorIndexOfETag);
                        }
                        final String _tmpPlanId;
                        if (_cursor.isNull(_cursorIndexOfPlanId)) {
                            _tmpPlanId = null;
                        } else {
                            _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                        }
                        final String _tmpBucketId;
                        if (_cursor.isNull(_cursorIndexOfBucketId)) {
                            _tmpBucketId = null;
                        } else {
                            _tmpBucketId = _cursor.getString(_cursorIndexOfBucketId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpOrderHint;
                        if (_cursor.isNull(_cursorIndexOfOrderHint)) {
                            _tmpOrderHint = null;
                        } else {
                            _tmpOrderHint = _cursor.getString(_cursorIndexOfOrderHint);
                        }
                        final String _tmpAssigneePriority;
                        if (_cursor.isNull(_cursorIndexOfAssigneePriority)) {
                            _tmpAssigneePriority = null;
                        } else {
                            _tmpAssigneePriority = _cursor.getString(_cursorIndexOfAssigneePriority);
                        }
                        final int _tmpPercentComplete;
                        // percentComplete is read with getInt and no null test, matching the way
                        // the adapters always write it as a number.
                        _tmpPercentComplete = _cursor.getInt(_cursorIndexOfPercentComplete);
                        final String _tmpTaskId;
                        if (_cursor.isNull(_cursorIndexOfTaskId)) {
                            _tmpTaskId = null;
                        } else {
                            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
                        }
                        final String _tmpEventId;
                        if (_cursor.isNull(_cursorIndexOfEventId)) {
                            _tmpEventId = null;
                        } else {
                            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                        }
                        final TaskStatus _tmpTaskStatus;
                        // The status text is passed to the helper without an isNull test because
                        // the helper itself maps null to null; text other than the three known
                        // names throws IllegalArgumentException, which ends this query and reaches
                        // the Flow's collector as an exception.
                        _tmpTaskStatus = __TaskStatus_stringToEnum(_cursor.getString(_cursorIndexOfTaskStatus));
                        final int _tmpActiveOrderStep;
                        _tmpActiveOrderStep = _cursor.getInt(_cursorIndexOfActiveOrderStep);
                        final boolean _tmpPaymentDueAvailable;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfPaymentDueAvailable);
                        // Any nonzero integer reads as true: a stored 1 gives true, 0 gives false,
                        // and a stored 5 would also give true, so the encoding is only
                        // one-directionally strict.
                        _tmpPaymentDueAvailable = _tmp != 0;
                        final List<String> _tmpCheckedUnloadingItems;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCheckedUnloadingItems)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCheckedUnloadingItems);
                        }
                        // A NULL column reaches the converter as null; what list, if any, comes
                        // back for null is decided inside stringListConverter, not here.
                        _tmpCheckedUnloadingItems = stringListConverter.fromStringToStringList(_tmp_1);
                        final Boolean _tmpUnloadingItemsChecked;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfUnloadingItemsChecked)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfUnloadingItemsChecked);
                        }
                        if (_tmp_2 == null) {
                            _tmpUnloadingItemsChecked = null;
                        } else {
                            // Nullable Boolean read: NULL gives null, otherwise the integer is
                            // compared with 0, so the three states written by the adapters (NULL,
                            // 0, 1) map back to null, false and true.
                            _tmpUnloadingItemsChecked = _tmp_2 != 0;
                        }
                        final List<AnsweredQuestion> _tmpAnsweredQuestions;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfAnsweredQuestions)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfAnsweredQuestions);
                        }
                        // answeredQuestions is decoded through its own converter, producing the
                        // List<AnsweredQuestion> the constructor expects.
                        _tmpAnsweredQuestions = answeredQuestionListConverter.fromStringToStringList(_tmp_3);
                        final boolean _tmpAcceptanceProtocolChecked;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfAcceptanceProtocolChecked);
                        _tmpAcceptanceProtocolChecked = _tmp_4 != 0;
                        final boolean _tmpUsingImagesChecked;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfUsingImagesChecked);
                        _tmpUsingImagesChecked = _tmp_5 != 0;
                        final Boolean _tmpHasSomeImagesRecorded;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfHasSomeImagesRecorded)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfHasSomeImagesRecorded);
                        }
                        if (_tmp_6 == null) {
                            _tmpHasSomeImagesRecorded = null;
                        } else {
                            _tmpHasSomeImagesRecorded = _tmp_6 != 0;
                        }
                        final String _tmpAcceptanceProtocolNote;
                        if (_cursor.isNull(_cursorIndexOfAcceptanceProtocolNote)) {
                            _tmpAcceptanceProtocolNote = null;
                        } else {
                            _tmpAcceptanceProtocolNote = _cursor.getString(_cursorIndexOfAcceptanceProtocolNote);
                        }
                        final Boolean _tmpPaymentDueFilled;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfPaymentDueFilled)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfPaymentDueFilled);
                        }
                        if (_tmp_7 == null) {
                            _tmpPaymentDueFilled = null;
                        } else {
                            _tmpPaymentDueFilled = _tmp_7 != 0;
                        }
                        final PaymentDueMethod _tmpPaymentDueMethod;
                        // The payment method is decoded like the status: NULL text gives a null
                        // enum, "CASH" or "DEBIT_CARD" give their constants, and any other text
                        // throws.
                        _tmpPaymentDueMethod = __PaymentDueMethod_stringToEnum(_cursor.getString(_cursorIndexOfPaymentDueMethod));
                        final Double _tmpPaymentDueCash;
                        if (_cursor.isNull(_cursorIndexOfPaymentDueCash)) {
                            _tmpPaymentDueCash = null;
                        } else {
                            _tmpPaymentDueCash = _cursor.getDouble(_cursorIndexOfPaymentDueCash);
                        }
                        final double _tmpPaymentDueRetainer;
                        // paymentDueRetainer is read as a primitive double with no null test,
                        // matching the write side, which never stores NULL there.
                        _tmpPaymentDueRetainer = _cursor.getDouble(_cursorIndexOfPaymentDueRetainer);
                        final String _tmpPaymentRetainerReason;
                        if (_cursor.isNull(_cursorIndexOfPaymentRetainerReason)) {
                            _tmpPaymentRetainerReason = null;
                        } else {
                            _tmpPaymentRetainerReason = _cursor.getString(_cursorIndexOfPaymentRetainerReason);
                        }
                        final Boolean _tmpSignatureTermsAndConditionsChecked;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfSignatureTermsAndConditionsChecked)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfSignatureTermsAndConditionsChecked);
                        }
                        if (_tmp_8 == null) {
                            _tmpSignatureTermsAndConditionsChecked = null;
                        } else {
                            _tmpSignatureTermsAndConditionsChecked = _tmp_8 != 0;
                        }
                        final Boolean _tmpSignatureDigitalSignatureChecked;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfSignatureDigitalSignatureChecked)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfSignatureDigitalSignatureChecked);
                        }
                        if (_tmp_9 == null) {
                            _tmpSignatureDigitalSignatureChecked = null;
                        } else {
                            _tmpSignatureDigitalSignatureChecked = _tmp_9 != 0;
                        }
                        final Boolean _tmpSignatureMarketingChecked;
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfSignatureMarketingChecked)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfSignatureMarketingChecked);
                        }
                        if (_tmp_10 == null) {
                            _tmpSignatureMarketingChecked = null;
                        } else {
                            _tmpSignatureMarketingChecked = _tmp_10 != 0;
                        }
                        final String _tmpSignatureCustomerEmail;
                        if (_cursor.isNull(_cursorIndexOfSignatureCustomerEmail)) {
                            _tmpSignatureCustomerEmail = null;
                        } else {
                            _tmpSignatureCustomerEmail = _cursor.getString(_cursorIndexOfSignatureCustomerEmail);
                        }
                        final String _tmpSignatureCustomerName;
                        if (_cursor.isNull(_cursorIndexOfSignatureCustomerName)) {
                            _tmpSignatureCustomerName = null;
                        } else {
                            _tmpSignatureCustomerName = _cursor.getString(_cursorIndexOfSignatureCustomerName);
                        }
                        final String _tmpSignatureCustomerSignatureImageFilePath;
                        if (_cursor.isNull(_cursorIndexOfSignatureCustomerSignatureImageFilePath)) {
                            _tmpSignatureCustomerSignatureImageFilePath = null;
                        } else {
                            _tmpSignatureCustomerSignatureImageFilePath = _cursor.getString(_cursorIndexOfSignatureCustomerSignatureImageFilePath);
                        }
                        final String _tmpSignatureForwarderSignatureImageFilePath;
                        if (_cursor.isNull(_cursorIndexOfSignatureForwarderSignatureImageFilePath)) {
                            _tmpSignatureForwarderSignatureImageFilePath = null;
                        } else {
                            _tmpSignatureForwarderSignatureImageFilePath = _cursor.getString(_cursorIndexOfSignatureForwarderSignatureImageFilePath);
                        }
                        final String _tmpSignatureCustomerSignatureDocumentFilePath;
                        if (_cursor.isNull(_cursorIndexOfSignatureCustomerSignatureDocumentFilePath)) {
                            _tmpSignatureCustomerSignatureDocumentFilePath = null;
                        } else {
                            _tmpSignatureCustomerSignatureDocumentFilePath = _cursor.getString(_cursorIndexOfSignatureCustomerSignatureDocumentFilePath);
                        }
                        final String _tmpSignatureForwarderSignatureDocumentFilePath;
                        if (_cursor.isNull(_cursorIndexOfSignatureForwarderSignatureDocumentFilePath)) {
                            _tmpSignatureForwarderSignatureDocumentFilePath = null;
                        } else {
                            _tmpSignatureForwarderSignatureDocumentFilePath = _cursor.getString(_cursorIndexOfSignatureForwarderSignatureDocumentFilePath);
                        }
                        final TransmitDataStatus _tmpTransmittingStatus;
                        // transmittingStatus goes back through the third string-to-enum helper,
                        // with the same null and unknown-text behaviour as the other two enums.
                        _tmpTransmittingStatus = __TransmitDataStatus_stringToEnum(_cursor.getString(_cursorIndexOfTransmittingStatus));
                        final List<String> _tmpServiceProtocolImages;
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfServiceProtocolImages)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfServiceProtocolImages);
                        }
                        _tmpServiceProtocolImages = stringListConverter.fromStringToStringList(_tmp_11);
                        final List<String> _tmpArrivedAtTheCustomerImages;
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfArrivedAtTheCustomerImages)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfArrivedAtTheCustomerImages);
                        }
                        _tmpArrivedAtTheCustomerImages = stringListConverter.fromStringToStringList(_tmp_12);
                        final Boolean _tmpIsDelivery;
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfIsDelivery)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfIsDelivery);
                        }
                        if (_tmp_13 == null) {
                            _tmpIsDelivery = null;
                        } else {
                            _tmpIsDelivery = _tmp_13 != 0;
                        }
                        // Constructor arguments are positional and must follow the GraphTask
                        // constructor's parameter order; swapping two arguments of the same type,
                        // such as two file paths, would still compile but assign the values to the
                        // wrong fields.
                        _item = new GraphTask(_tmpDataContext,_tmpETag,_tmpPlanId,_tmpBucketId,_tmpTitle,_tmpOrderHint,_tmpAssigneePriority,_tmpPercentComplete,_tmpTaskId,_tmpEventId,_tmpTaskStatus,_tmpActiveOrderStep,_tmpPaymentDueAvailable,_tmpCheckedUnloadingItems,_tmpUnloadingItemsChecked,_tmpAnsweredQuestions,_tmpAcceptanceProtocolChecked,_tmpUsingImagesChecked,_tmpHasSomeImagesRecorded,_tmpAcceptanceProtocolNote,_tmpPaymentDueFilled,_tmpPaymentDueMethod,_tmpPaymentDueCash,_tmpPaymentDueRetainer,_tmpPaymentRetainerReason,_tmpSignatureTermsAndConditionsChecked,_tmpSignatureDigitalSignatureChecked,_tmpSignatureMarketingChecked,_tmpSignatureCustomerEmail,_tmpSignatureCustomerName,_tmpSignatureCustomerSignatureImageFilePath,_tmpSignatureForwarderSignatureImageFilePath,_tmpSignatureCustomerSignatureDocumentFilePath,_tmpSignatureForwarderSignatureDocumentFilePath,_tmpTransmittingStatus,_tmpServiceProtocolImages,_tmpArrivedAtTheCustomerImages,_tmpIsDelivery);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The query object must outlive this call,
                    // because the Flow runs the same callable again after every table change and
                    // needs its binding intact.
                    _cursor.close();
                }
            }

            // Since the query object cannot be released after any single run, it is returned to
            // Room's pool only when this callable is finalized, that is after the Flow and its
            // collectors no longer reference it and the garbage collector reclaims it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Blocking read of every row, returned as a new list that later writes do not affect; an empty
    // table gives an empty list.
    @Override
    public List<GraphTask> getTasks() {
        final String _sql = "SELECT * FROM GraphTask";
        // Zero argument slots because the SQL has no placeholders; the pooled object still has to
        // be released after use.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The guard runs after the query object is acquired; if it throws, the object is not
        // handed back to the pool because the try block has not started yet.
        __db.assertNotSuspendingTransaction();
        // DBUtil.query delegates to the database, which performs Room's main-thread check before
        // opening the cursor, so this blocking read belongs on a background thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up once before the loop instead of once per row, so the per-row
            // cost is only the value reads.
            final int _cursorIndexOfDataContext = CursorUtil.getColumnIndexOrThrow(_cursor, "dataContext");
            final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "eTag");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
            final int _cursorIndexOfBucketId = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfOrderHint = CursorUtil.getColumnIndexOrThrow(_cursor, "orderHint");
            final int _cursorIndexOfAssigneePriority = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneePriority");
            final int _cursorIndexOfPercentComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "percentComplete");
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStatus");
            final int _cursorIndexOfActiveOrderStep = CursorUtil.getColumnIndexOrThrow(_cursor, "activeOrderStep");
            final int _cursorIndexOfPaymentDueAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueAvailable");
            final int _cursorIndexOfCheckedUnloadingItems = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedUnloadingItems");
            final int _cursorIndexOfUnloadingItemsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingItemsChecked");
            final int _cursorIndexOfAnsweredQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "answeredQuestions");
            final int _cursorIndexOfAcceptanceProtocolChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptanceProtocolChecked");
            final int _cursorIndexOfUsingImagesChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "usingImagesChecked");
            final int _cursorIndexOfHasSomeImagesRecorded = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSomeImagesRecorded");
            final int _cursorIndexOfAcceptanceProtocolNote = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptanceProtocolNote");
            final int _cursorIndexOfPaymentDueFilled = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueFilled");
            final int _cursorIndexOfPaymentDueMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueMethod");
            final int _cursorIndexOfPaymentDueCash = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueCash");
            final int _cursorIndexOfPaymentDueRetainer = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueRetainer");
            final int _cursorIndexOfPaymentRetainerReason = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentRetainerReason");
            final int _cursorIndexOfSignatureTermsAndConditionsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureTermsAndConditionsChecked");
            final int _cursorIndexOfSignatureDigitalSignatureChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureDigitalSignatureChecked");
            final int _cursorIndexOfSignatureMarketingChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureMarketingChecked");
            final int _cursorIndexOfSignatureCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerEmail");
            final int _cursorIndexOfSignatureCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerName");
            final int _cursorIndexOfSignatureCustomerSignatureImageFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerSignatureImageFilePath");
            final int _cursorIndexOfSignatureForwarderSignatureImageFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureForwarderSignatureImageFilePath");
            final int _cursorIndexOfSignatureCustomerSignatureDocumentFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerSignatureDocumentFilePath");
            final int _cursorIndexOfSignatureForwarderSignatureDocumentFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureForwarderSignatureDocumentFilePath");
            final int _cursorIndexOfTransmittingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transmittingStatus");
            final int _cursorIndexOfServiceProtocolImages = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProtocolImages");
            final int _cursorIndexOfArrivedAtTheCustomerImages = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedAtTheCustomerImages");
            final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelivery");
            // The capacity hint avoids regrowing the list for large tables; it does not limit how
            // many rows are read.
            final List<GraphTask> _result = new ArrayList<GraphTask>(_cursor.getCount());
            // Each iteration builds one independent GraphTask; no object is shared between rows.
            while (_cursor.moveToNext()) {
                final GraphTask _item;
                final String _tmpDataContext;
                if (_cursor.isNull(_cursorIndexOfDataContext)) {
                    _tmpDataContext = null;
                } else {
                    _tmpDataContext = _cursor.getString(_cursorIndexOfDataContext);
                }
                final String _tmpETag;
                if (_cursor.isNull(_cursorIndexOfETag)) {
                    _tmpETag = null;
                } else {
                    _tmpETag = _cursor.getString(_cursorIndexOfETag);
                }
                final String _tmpPlanId;
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlanId = null;
                } else {
                    _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                }
                final String _tmpBucketId;
                if (_cursor.isNull(_cursorIndexOfBucketId)) {
                    _tmpBucketId = null;
                } else {
                    _tmpBucketId = _cursor.getString(_cursorIndexOfBucketId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpOrderHint;
                if (_cursor.isNull(_cursorIndexOfOrderHint)) {
                    _tmpOrderHint = null;
                } else {
                    _tmpOrderHint = _cursor.getString(_cursorIndexOfOrderHint);
                }
                final String _tmpAssigneePriority;
                if (_cursor.isNull(_cursorIndexOfAssigneePriority)) {
                    _tmpAssigneePriority = null;
                } else {
                    _tmpAssigneePriority = _cursor.getString(_cursorIndexOfAssigneePriority);
                }
                final int _tmpPercentComplete;
                _tmpPercentComplete = _cursor.getInt(_cursorIndexOfPercentComplete);
                final String _tmpTaskId;
                if (_cursor.isNull(_cursorIndexOfTaskId)) {
                    _tmpTaskId = null;
                } else {
                    _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
                }
                final String _tmpEventId;
                if (_cursor.isNull(_cursorIndexOfEventId)) {
                    _tmpEventId = null;
                } else {
                    _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                }
                final TaskStatus _tmpTaskStatus;
                // A stored "PAUSED" becomes TaskStatus.PAUSED here; a NULL status column gives a
                // null TaskStatus on the returned entity.
                _tmpTaskStatus = __TaskStatus_stringToEnum(_cursor.getString(_cursorIndexOfTaskStatus));
                final int _tmpActiveOrderStep;
                _tmpActiveOrderStep = _cursor.getInt(_cursorIndexOfActiveOrderStep);
                final boolean _tmpPaymentDueAvailable;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPaymentDueAvailable);
                // A row whose paymentDueAvailable holds 0 produces false, 1 produces true.
                _tmpPaymentDueAvailable = _tmp != 0;
                final List<String> _tmpCheckedUnloadingItems;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCheckedUnloadingItems)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCheckedUnloadingItems);
                }
                // The decoded list comes fresh from the converter for every row, so modifying one
                // task's list leaves the others untouched.
                _tmpCheckedUnloadingItems = stringListConverter.fromStringToStringList(_tmp_1);
                final Boolean _tmpUnloadingItemsChecked;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUnloadingItemsChecked)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfUnloadingItemsChecked);
                }
                if (_tmp_2 == null) {
                    _tmpUnloadingItemsChecked = null;
                } else {
                    // The three-way mapping keeps a task whose unloading check was never recorded
                    // (NULL) distinct from one recorded as false (0).
                    _tmpUnloadingItemsChecked = _tmp_2 != 0;
                }
                final List<AnsweredQuestion> _tmpAnsweredQuestions;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfAnsweredQuestions)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfAnsweredQuestions);
                }
                _tmpAnsweredQuestions = answeredQuestionListConverter.fromStringToStringList(_tmp_3);
                final boolean _tmpAcceptanceProtocolChecked;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfAcceptanceProtocolChecked);
                _tmpAcceptanceProtocolChecked = _tmp_4 != 0;
                final boolean _tmpUsingImagesChecked;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfUsingImagesChecked);
                _tmpUsingImagesChecked = _tmp_5 != 0;
                final Boolean _tmpHasSomeImagesRecorded;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfHasSomeImagesRecorded)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfHasSomeImagesRecorded);
                }
                if (_tmp_6 == null) {
                    _tmpHasSomeImagesRecorded = null;
                } else {
                    _tmpHasSomeImagesRecorded = _tmp_6 != 0;
                }
                final String _tmpAcceptanceProtocolNote;
                if (_cursor.isNull(_cursorIndexOfAcceptanceProtocolNote)) {
                    _tmpAcceptanceProtocolNote = null;
                } else {
                    _tmpAcceptanceProtocolNote = _cursor.getString(_cursorIndexOfAcceptanceProtocolNote);
                }
                final Boolean _tmpPaymentDueFilled;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfPaymentDueFilled)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfPaymentDueFilled);
                }
                if (_tmp_7 == null) {
                    _tmpPaymentDueFilled = null;
                } else {
                    _tmpPaymentDueFilled = _tmp_7 != 0;
                }
                final PaymentDueMethod _tmpPaymentDueMethod;
                // The payment method comes back as a constant or null; an unrecognised stored name
                // makes the whole getTasks call throw rather than skip that row.
                _tmpPaymentDueMethod = __PaymentDueMethod_stringToEnum(_cursor.getString(_cursorIndexOfPaymentDueMethod));
                final Double _tmpPaymentDueCash;
                if (_cursor.isNull(_cursorIndexOfPaymentDueCash)) {
                    _tmpPaymentDueCash = null;
                } else {
                    _tmpPaymentDueCash = _cursor.getDouble(_cursorIndexOfPaymentDueCash);
                }
                final double _tmpPaymentDueRetainer;
                // Read without an isNull test; the adapters never write NULL into this column.
                _tmpPaymentDueRetainer = _cursor.getDouble(_cursorIndexOfPaymentDueRetainer);
                final String _tmpPaymentRetainerReason;
                if (_cursor.isNull(_cursorIndexOfPaymentRetainerReason)) {
                    _tmpPaymentRetainerReason = null;
                } else {
                    _tmpPaymentRetainerReason = _cursor.getString(_cursorIndexOfPaymentRetainerReason);
                }
                final Boolean _tmpSignatureTermsAndConditionsChecked;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfSignatureTermsAndConditionsChecked)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfSignatureTermsAndConditionsChecked);
                }
                if (_tmp_8 == null) {
                    _tmpSignatureTermsAndConditionsChecked = null;
                } else {
                    _tmpSignatureTermsAndConditionsChecked = _tmp_8 != 0;
                }
                final Boolean _tmpSignatureDigitalSignatureChecked;
                final Integer _tmp_9;
                if (_cursor.isNull(_cursorIndexOfSignatureDigitalSignatureChecked)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfSignatureDigitalSignatureChecked);
                }
                if (_tmp_9 == null) {
                    _tmpSignatureDigitalSignatureChecked = null;
                } else {
                    _tmpSignatureDigitalSignatureChecked = _tmp_9 != 0;
                }
                final Boolean _tmpSignatureMarketingChecked;
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfSignatureMarketingChecked)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfSignatureMarketingChecked);
                }
                if (_tmp_10 == null) {
                    _tmpSignatureMarketingChecked = null;
                } else {
                    _tmpSignatureMarketingChecked = _tmp_10 != 0;
                }
                final String _tmpSignatureCustomerEmail;
                if (_cursor.isNull(_cursorIndexOfSignatureCustomerEmail)) {
                    _tmpSignatureCustomerEmail = null;
                } else {
                    _tmpSignatureCustomerEmail = _cursor.getString(_cursorIndexOfSignatureCustomerEmail);
                }
                final String _tmpSignatureCustomerName;
                if (_cursor.isNull(_cursorIndexOfSignatureCustomerName)) {
                    _tmpSignatureCustomerName = null;
                } else {
                    _tmpSignatureCustomerName = _cursor.getString(_cursorIndexOfSignatureCustomerName);
                }
                final String _tmpSignatureCustomerSignatureImageFilePath;
                if (_cursor.isNull(_cursorIndexOfSignatureCustomerSignatureImageFilePath)) {
                    _tmpSignatureCustomerSignatureImageFilePath = null;
                } else {
                    _tmpSignatureCustomerSignatureImageFilePath = _cursor.getString(_cursorIndexOfSignatureCustomerSignatureImageFilePath);
                }
                final String _tmpSignatureForwarderSignatureImageFilePath;
                if (_cursor.isNull(_cursorIndexOfSignatureForwarderSignatureImageFilePath)) {
                    _tmpSignatureForwarderSignatureImageFilePath = null;
                } else {
                    _tmpSignatureForwarderSignatureImageFilePath = _cursor.getString(_cursorIndexOfSignatureForwarderSignatureImageFilePath);
                }
                final String _tmpSignatureCustomerSignatureDocumentFilePath;
                if (_cursor.isNull(_cursorIndexOfSignatureCustomerSignatureDocumentFilePath)) {
                    _tmpSignatureCustomerSignatureDocumentFilePath = null;
                } else {
                    _tmpSignatureCustomerSignatureDocumentFilePath = _cursor.getString(_cursorIndexOfSignatureCustomerSignatureDocumentFilePath);
                }
                final String _tmpSignatureForwarderSignatureDocumentFilePath;
                if (_cursor.isNull(_cursorIndexOfSignatureForwarderSignatureDocumentFilePath)) {
                    _tmpSignatureForwarderSignatureDocumentFilePath = null;
                } else {
                    _tmpSignatureForwarderSignatureDocumentFilePath = _cursor.getString(_cursorIndexOfSignatureForwarderSignatureDocumentFilePath);
                }
                final TransmitDataStatus _tmpTransmittingStatus;
                // Same decoding as the status, for the transmitting status column.
                _tmpTransmittingStatus = __TransmitDataStatus_stringToEnum(_cursor.getString(_cursorIndexOfTransmittingStatus));
                final List<String> _tmpServiceProtocolImages;
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfServiceProtocolImages)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfServiceProtocolImages);
                }
                _tmpServiceProtocolImages = stringListConverter.fromStringToStringList(_tmp_11);
                final List<String> _tmpArrivedAtTheCustomerImages;
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfArrivedAtTheCustomerImages)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfArrivedAtTheCustomerImages);
                }
                _tmpArrivedAtTheCustomerImages = stringListConverter.fromStringToStringList(_tmp_12);
                final Boolean _tmpIsDelivery;
                final Integer _tmp_13;
                if (_cursor.isNull(_cursorIndexOfIsDelivery)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfIsDelivery);
                }
                if (_tmp_13 == null) {
                    _tmpIsDelivery = null;
                } else {
                    _tmpIsDelivery = _tmp_13 != 0;
                }
                // The entity is added only after every column of the row has been decoded, so a
                // failure part-way through a row adds nothing for it.
                _item = new GraphTask(_tmpDataContext,_tmpETag,_tmpPlanId,_tmpBucketId,_tmpTitle,_tmpOrderHint,_tmpAssigneePriority,_tmpPercentComplete,_tmpTaskId,_tmpEventId,_tmpTaskStatus,_tmpActiveOrderStep,_tmpPaymentDueAvailable,_tmpCheckedUnloadingItems,_tmpUnloadingItemsChecked,_tmpAnsweredQuestions,_tmpAcceptanceProtocolChecked,_tmpUsingImagesChecked,_tmpHasSomeImagesRecorded,_tmpAcceptanceProtocolNote,_tmpPaymentDueFilled,_tmpPaymentDueMethod,_tmpPaymentDueCash,_tmpPaymentDueRetainer,_tmpPaymentRetainerReason,_tmpSignatureTermsAndConditionsChecked,_tmpSignatureDigitalSignatureChecked,_tmpSignatureMarketingChecked,_tmpSignatureCustomerEmail,_tmpSignatureCustomerName,_tmpSignatureCustomerSignatureImageFilePath,_tmpSignatureForwarderSignatureImageFilePath,_tmpSignatureCustomerSignatureDocumentFilePath,_tmpSignatureForwarderSignatureDocumentFilePath,_tmpTransmittingStatus,_tmpServiceProtocolImages,_tmpArrivedAtTheCustomerImages,_tmpIsDelivery);
                _result.add(_item);
            }
            // Returns before the finally runs, but the finally still closes the cursor and
            // releases the query object before the caller receives the list.
            return _result;
        } finally {
            // Closing the cursor frees the database window it holds, whether the loop finished or
            // threw.
            _cursor.close();
            // After release the pooled query object can be handed to another query, so it must not
            // be touched again in this method.
            _statement.release();
        }
    }

    // Like getActiveTaskFlow but without a filter: emits the whole table when first collected and
    // again after each committed write to GraphTask, including writes that leave the table
    // unchanged in content.
    @Override
    public Flow<List<GraphTask>> getTasksFlow() {
        final String _sql = "SELECT * FROM GraphTask";
        // Acquired once per call to getTasksFlow and shared by every emission of the returned
        // Flow; there is nothing to bind because the query takes no arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only GraphTask is listed, so writes to any other table do not cause this Flow to
        // re-query.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"GraphTask"}, new Callable<List<GraphTask>>() {
            // Runs once for the first emission and once per later invalidation; each run is a
            // complete, independent read of the table.
            @Override
            public List<GraphTask> call() throws Exception {
                // Each emission opens and closes its own cursor, so no cursor stays open between
                // emissions.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfDataContext = CursorUtil.getColumnIndexOrThrow(_cursor, "dataContext");
                    final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "eTag");
                    final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
                    final int _cursorIndexOfBucketId = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketId");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfOrderHint = CursorUtil.getColumnIndexOrThrow(_cursor, "orderHint");
                    final int _cursorIndexOfAssigneePriority = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneePriority");
                    final int _cursorIndexOfPercentComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "percentComplete");
                    final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStatus");
                    final int _cursorIndexOfActiveOrderStep = CursorUtil.getColumnIndexOrThrow(_cursor, "activeOrderStep");
                    final int _cursorIndexOfPaymentDueAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueAvailable");
                    final int _cursorIndexOfCheckedUnloadingItems = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedUnloadingItems");
                    final int _cursorIndexOfUnloadingItemsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingItemsChecked");
                    final int _cursorIndexOfAnsweredQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "answeredQuestions");
                    final int _cursorIndexOfAcceptanceProtocolChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptanceProtocolChecked");
                    final int _cursorIndexOfUsingImagesChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "usingImagesChecked");
                    final int _cursorIndexOfHasSomeImagesRecorded = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSomeImagesRecorded");
                    final int _cursorIndexOfAcceptanceProtocolNote = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptanceProtocolNote");
                    final int _cursorIndexOfPaymentDueFilled = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueFilled");
                    final int _cursorIndexOfPaymentDueMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueMethod");
                    final int _cursorIndexOfPaymentDueCash = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueCash");
                    final int _cursorIndexOfPaymentDueRetainer = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueRetainer");
                    final int _cursorIndexOfPaymentRetainerReason = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentRetainerReason");
                    final int _cursorIndexOfSignatureTermsAndConditionsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureTermsAndConditionsChecked");
                    final int _cursorIndexOfSignatureDigitalSignatureChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureDigitalSignatureChecked");
                    final int _cursorIndexOfSignatureMarketingChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureMarketingChecked");
                    final int _cursorIndexOfSignatureCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerEmail");
                    final int _cursorIndexOfSignatureCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerName");
                    final int _cursorIndexOfSignatureCustomerSignatureImageFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerSignatureImageFilePath");
                    final int _cursorIndexOfSignatureForwarderSignatureImageFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureForwarderSignatureImageFilePath");
                    final int _cursorIndexOfSignatureCustomerSignatureDocumentFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerSignatureDocumentFilePath");
                    final int _cursorIndexOfSignatureForwarderSignatureDocumentFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureForwarderSignatureDocumentFilePath");
                    final int _cursorIndexOfTransmittingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transmittingStatus");
                    final int _cursorIndexOfServiceProtocolImages = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProtocolImages");
                    final int _cursorIndexOfArrivedAtTheCustomerImages = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedAtTheCustomerImages");
                    final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelivery");
                    // Every emission builds a brand-new list, so a collector holding an earlier
                    // list does not see it change when the table changes.
                    final List<GraphTask> _result = new ArrayList<GraphTask>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final GraphTask _item;
                        final String _tmpDataContext;
                        if (_cursor.isNull(_cursorIndexOfDataContext)) {
                            _tmpDataContext = null;
                        } else {
                            _tmpDataContext = _cursor.getString(_cursorIndexOfDataContext);
                        }
                        final String _tmpETag;
                        if (_cursor.isNull(_cursorIndexOfETag)) {
                            _tmpETag = null;
                        } else {
                            _tmpETag = _cursor.getString(_cursorIndexOfETag);
                        }
                        final String _tmpPlanId;
                        if (_cursor.isNull(_cursorIndexOfPlanId)) {
                            _tmpPlanId = null;
                        } else {
                            _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                        }
                        final String _tmpBucketId;
                        if (_cursor.isNull(_cursorIndexOfBucketId)) {
                            _tmpBucketId = null;
                        } else {
                            _tmpBucketId = _cursor.getString(_cursorIndexOfBucketId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpOrderHint;
                        if (_cursor.isNull(_cursorIndexOfOrderHint)) {
                            _tmpOrderHint = null;
                        } else {
                            _tmpOrderHint = _cursor.getString(_cursorIndexOfOrderHint);
                        }
                        final String _tmpAssigneePriority;
                        if (_cursor.isNull(_cursorIndexOfAssigneePriority)) {
                            _tmpAssigneePriority = null;
                        } else {
                            _tmpAssigneePriority = _cursor.getString(_cursorIndexOfAssigneePriority);
                        }
                        final int _tmpPercentComplete;
                        _tmpPercentComplete = _cursor.getInt(_cursorIndexOfPercentComplete);
                        final String _tmpTaskId;
                        if (_cursor.isNull(_cursorIndexOfTaskId)) {
                            _tmpTaskId = null;
                        } else {
                            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
                        }
                        final String _tmpEventId;
                        if (_cursor.isNull(_cursorIndexOfEventId)) {
                            _tmpEventId = null;
                        } else {
                            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                        }
                        final TaskStatus _tmpTaskStatus;
                        // Status decoding inside the Flow: an unknown stored name throws from this
                        // callable, which terminates the Flow for its collector.
                        _tmpTaskStatus = __TaskStatus_stringToEnum(_cursor.getString(_cursorIndexOfTaskStatus));
                        final int _tmpActiveOrderStep;
                        _tmpActiveOrderStep = _cursor.getInt(_cursorIndexOfActiveOrderStep);
                        final boolean _tmpPaymentDueAvailable;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfPaymentDueAvailable);
                        _tmpPaymentDueAvailable = _tmp != 0;
                        final List<String> _tmpCheckedUnloadingItems;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCheckedUnloadingItems)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCheckedUnloadingItems);
                        }
                        // The converter is called even when the column is NULL, so its handling of
                        // null determines what the collector sees for a task without checked
                        // items.
                        _tmpCheckedUnloadingItems = stringListConverter.fromStringToStringList(_tmp_1);
                        final Boolean _tmpUnloadingItemsChecked;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfUnloadingItemsChecked)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfUnloadingItemsChecked);
                        }
                        if (_tmp_2 == null) {
                            _tmpUnloadingItemsChecked = null;
                        } else {
                            _tmpUnloadingItemsChecked = _tmp_2 != 0;
                        }
                        final List<AnsweredQuestion> _tmpAnsweredQuestions;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfAnsweredQuestions)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfAnsweredQuestions);
                        }
                        // The same converter instance decodes answered questions for every row of
                        // every emission.
                        _tmpAnsweredQuestions = answeredQuestionListConverter.fromStringToStringList(_tmp_3);
                        final boolean _tmpAcceptanceProtocolChecked;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfAcceptanceProtocolChecked);
                        _tmpAcceptanceProtocolChecked = _tmp_4 != 0;
                        final boolean _tmpUsingImagesChecked;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfUsingImagesChecked);
                        _tmpUsingImagesChecked = _tmp_5 != 0;
                        final Boolean _tmpHasSomeImagesRecorded;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfHasSomeImagesRecorded)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfHasSomeImagesRecorded);
                        }
                        if (_tmp_6 == null) {
                            _tmpHasSomeImagesRecorded = null;
                        } else {
                            _tmpHasSomeImagesRecorded = _tmp_6 != 0;
                        }
                        final String _tmpAcceptanceProtocolNote;
                        if (_cursor.isNull(_cursorIndexOfAcceptanceProtocolNote)) {
                            _tmpAcceptanceProtocolNote = null;
                        } else {
                            _tmpAcceptanceProtocolNote = _cursor.getString(_cursorIndexOfAcceptanceProtocolNote);
                        }
                        final Boolean _tmpPaymentDueFilled;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfPaymentDueFilled)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfPaymentDueFilled);
                        }
                        if (_tmp_7 == null) {
                            _tmpPaymentDueFilled = null;
                        } else {
                            _tmpPaymentDueFilled = _tmp_7 != 0;
                        }
                        final PaymentDueMethod _tmpPaymentDueMethod;
                        _tmpPaymentDueMethod = __PaymentDueMethod_stringToEnum(_cursor.getString(_cursorIndexOfPaymentDueMethod));
                        final Double _tmpPaymentDueCash;
                        if (_cursor.isNull(_cursorIndexOfPaymentDueCash)) {
                            _tmpPaymentDueCash = null;
                        } else {
                            _tmpPaymentDueCash = _cursor.getDouble(_cursorIndexOfPaymentDueCash);
                        }
                        final double _tmpPaymentDueRetainer;
                        // paymentDueRetainer is always a concrete double in the emitted entities.
                        _tmpPaymentDueRetainer = _cursor.getDouble(_cursorIndexOfPaymentDueRetainer);
                        final String _tmpPaymentRetainerReason;
                        if (_cursor.isNull(_cursorIndexOfPaymentRetainerReason)) {
                            _tmpPaymentRetainerReason = null;
                        } else {
                            _tmpPaymentRetainerReason = _cursor.getString(_cursorIndexOfPaymentRetainerReason);
                        }
                        final Boolean _tmpSignatureTermsAndConditionsChecked;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfSignatureTermsAndConditionsChecked)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfSignatureTermsAndConditionsChecked);
                        }
                        if (_tmp_8 == null) {
                            _tmpSignatureTermsAndConditionsChecked = null;
                        } else {
                            _tmpSignatureTermsAndConditionsChecked = _tmp_8 != 0;
                        }
                        final Boolean _tmpSignatureDigitalSignatureChecked;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfSignatureDigitalSignatureChecked)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfSignatureDigitalSignatureChecked);
                        }
                        if (_tmp_9 == null) {
                            _tmpSignatureDigitalSignatureChecked = null;
                        } else {
                            _tmpSignatureDigitalSignatureChecked = _tmp_9 != 0;
                        }
                        final Boolean _tmpSignatureMarketingChecked;
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfSignatureMarketingChecked)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfSignatureMarketingChecked);
                        }
                        if (_tmp_10 == null) {
                            _tmpSignatureMarketingChecked = null;
                        } else {
                            _tmpSignatureMarketingChecked = _tmp_10 != 0;
                        }
                        final String _tmpSignatureCustomerEmail;
                        if (_cursor.isNull(_cursorIndexOfSignatureCustomerEmail)) {
                            _tmpSignatureCustomerEmail = null;
                        } else {
                            _tmpSignatureCustomerEmail = _cursor.getString(_cursorIndexOfSignatureCustomerEmail);
                        }
                        final String _tmpSignatureCustomerName;
                        if (_cursor.isNull(_cursorIndexOfSignatureCustomerName)) {
                            _tmpSignatureCustomerName = null;
                        } else {
                            _tmpSignatureCustomerName = _cursor.getString(_cursorIndexOfSignatureCustomerName);
                        }
                        final String _tmpSignatureCustomerSignatureImageFilePath;
                        if (_cursor.isNull(_cursorIndexOfSignatureCustomerSignatureImageFilePath)) {
                            _tmpSignatureCustomerSignatureImageFilePath = null;
                        } else {
                            _tmpSignatureCustomerSignatureImageFilePath = _cursor.getString(_cursorIndexOfSignatureCustomerSignatureImageFilePath);
                        }
                        final String _tmpSignatureForwarderSignatureImageFilePath;
                        if (_cursor.isNull(_cursorIndexOfSignatureForwarderSignatureImageFilePath)) {
                            _tmpSignatureForwarderSignatureImageFilePath = null;
                        } else {
                            _tmpSignatureForwarderSignatureImageFilePath = _cursor.getString(_cursorIndexOfSignatureForwarderSignatureImageFilePath);
                        }
                        final String _tmpSignatureCustomerSignatureDocumentFilePath;
                        if (_cursor.isNull(_cursorIndexOfSignatureCustomerSignatureDocumentFilePath)) {
                            _tmpSignatureCustomerSignatureDocumentFilePath = null;
                        } else {
                            _tmpSignatureCustomerSignatureDocumentFilePath = _cursor.getString(_cursorIndexOfSignatureCustomerSignatureDocumentFilePath);
                        }
                        final String _tmpSignatureForwarderSignatureDocumentFilePath;
                        if (_cursor.isNull(_cursorIndexOfSignatureForwarderSignatureDocumentFilePath)) {
                            _tmpSignatureForwarderSignatureDocumentFilePath = null;
                        } else {
                            _tmpSignatureForwarderSignatureDocumentFilePath = _cursor.getString(_cursorIndexOfSignatureForwarderSignatureDocumentFilePath);
                        }
                        final TransmitDataStatus _tmpTransmittingStatus;
                        _tmpTransmittingStatus = __TransmitDataStatus_stringToEnum(_cursor.getString(_cursorIndexOfTransmittingStatus));
                        final List<String> _tmpServiceProtocolImages;
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfServiceProtocolImages)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfServiceProtocolImages);
                        }
                        _tmpServiceProtocolImages = stringListConverter.fromStringToStringList(_tmp_11);
                        final List<String> _tmpArrivedAtTheCustomerImages;
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfArrivedAtTheCustomerImages)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfArrivedAtTheCustomerImages);
                        }
                        _tmpArrivedAtTheCustomerImages = stringListConverter.fromStringToStringList(_tmp_12);
                        final Boolean _tmpIsDelivery;
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfIsDelivery)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfIsDelivery);
                        }
                        if (_tmp_13 == null) {
                            _tmpIsDelivery = null;
                        } else {
                            _tmpIsDelivery = _tmp_13 != 0;
                        }
                        // Each emitted entity reflects the row as of this query; later changes
                        // arrive as a new list, not as updates to this object.
                        _item = new GraphTask(_tmpDataContext,_tmpETag,_tmpPlanId,_tmpBucketId,_tmpTitle,_tmpOrderHint,_tmpAssigneePriority,_tmpPercentComplete,_tmpTaskId,_tmpEventId,_tmpTaskStatus,_tmpActiveOrderStep,_tmpPaymentDueAvailable,_tmpCheckedUnloadingItems,_tmpUnloadingItemsChecked,_tmpAnsweredQuestions,_tmpAcceptanceProtocolChecked,_tmpUsingImagesChecked,_tmpHasSomeImagesRecorded,_tmpAcceptanceProtocolNote,_tmpPaymentDueFilled,_tmpPaymentDueMethod,_tmpPaymentDueCash,_tmpPaymentDueRetainer,_tmpPaymentRetainerReason,_tmpSignatureTermsAndConditionsChecked,_tmpSignatureDigitalSignatureChecked,_tmpSignatureMarketingChecked,_tmpSignatureCustomerEmail,_tmpSignatureCustomerName,_tmpSignatureCustomerSignatureImageFilePath,_tmpSignatureForwarderSignatureImageFilePath,_tmpSignatureCustomerSignatureDocumentFilePath,_tmpSignatureForwarderSignatureDocumentFilePath,_tmpTransmittingStatus,_tmpServiceProtocolImages,_tmpArrivedAtTheCustomerImages,_tmpIsDelivery);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The query object is not released here for the same reason as in
                    // getActiveTaskFlow: the callable must stay runnable for future emissions.
                    _cursor.close();
                }
            }

            // Returns the shared query object to Room's pool once this callable is
            // garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Blocking one-shot version of the status filter: returns every row whose status equals the
    // given one, whatever that status is, as a new list, empty when none match.
    @Override
    public List<GraphTask> getPausedTasks(final TaskStatus status) {
        // Identical SQL to getActiveTaskFlow, but run once on the calling thread instead of
        // re-running on table changes.
        final String _sql = "SELECT * FROM GraphTask WHERE taskStatus == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null status binds NULL and so returns an empty list, since taskStatus == NULL matches
        // no row.
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, __TaskStatus_enumToString(status));
        }
        // The guard runs after binding and before the query, so a rejected call has already
        // acquired the query object.
        __db.assertNotSuspendingTransaction();
        // The query runs on the calling thread with the bound status; Room's main-thread check
        // applies here too.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDataContext = CursorUtil.getColumnIndexOrThrow(_cursor, "dataContext");
            final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "eTag");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
            final int _cursorIndexOfBucketId = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfOrderHint = CursorUtil.getColumnIndexOrThrow(_cursor, "orderHint");
            final int _cursorIndexOfAssigneePriority = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneePriority");
            final int _cursorIndexOfPercentComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "percentComplete");
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStatus");
            final int _cursorIndexOfActiveOrderStep = CursorUtil.getColumnIndexOrThrow(_cursor, "activeOrderStep");
            final int _cursorIndexOfPaymentDueAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueAvailable");
            final int _cursorIndexOfCheckedUnloadingItems = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedUnloadingItems");
            final int _cursorIndexOfUnloadingItemsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingItemsChecked");
            final int _cursorIndexOfAnsweredQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "answeredQuestions");
            final int _cursorIndexOfAcceptanceProtocolChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptanceProtocolChecked");
            final int _cursorIndexOfUsingImagesChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "usingImagesChecked");
            final int _cursorIndexOfHasSomeImagesRecorded = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSomeImagesRecorded");
            final int _cursorIndexOfAcceptanceProtocolNote = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptanceProtocolNote");
            final int _cursorIndexOfPaymentDueFilled = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueFilled");
            final int _cursorIndexOfPaymentDueMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueMethod");
            final int _cursorIndexOfPaymentDueCash = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueCash");
            final int _cursorIndexOfPaymentDueRetainer = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueRetainer");
            final int _cursorIndexOfPaymentRetainerReason = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentRetainerReason");
            final int _cursorIndexOfSignatureTermsAndConditionsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureTermsAndConditionsChecked");
            final int _cursorIndexOfSignatureDigitalSignatureChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureDigitalSignatureChecked");
            final int _cursorIndexOfSignatureMarketingChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureMarketingChecked");
            final int _cursorIndexOfSignatureCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerEmail");
            final int _cursorIndexOfSignatureCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerName");
            final int _cursorIndexOfSignatureCustomerSignatureImageFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerSignatureImageFilePath");
            final int _cursorIndexOfSignatureForwarderSignatureImageFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureForwarderSignatureImageFilePath");
            final int _cursorIndexOfSignatureCustomerSignatureDocumentFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerSignatureDocumentFilePath");
            final int _cursorIndexOfSignatureForwarderSignatureDocumentFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureForwarderSignatureDocumentFilePath");
            final int _cursorIndexOfTransmittingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transmittingStatus");
            final int _cursorIndexOfServiceProtocolImages = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProtocolImages");
            final int _cursorIndexOfArrivedAtTheCustomerImages = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedAtTheCustomerImages");
            final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelivery");
            // An empty result yields an empty list, which callers can treat as "no tasks in that
            // status".
            final List<GraphTask> _result = new ArrayList<GraphTask>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GraphTask _item;
                final String _tmpDataContext;
                if (_cursor.isNull(_cursorIndexOfDataContext)) {
                    _tmpDataContext = null;
                } else {
                    _tmpDataContext = _cursor.getString(_cursorIndexOfDataContext);
                }
                final String _tmpETag;
                if (_cursor.isNull(_cursorIndexOfETag)) {
                    _tmpETag = null;
                } else {
                    _tmpETag = _cursor.getString(_cursorIndexOfETag);
                }
                final String _tmpPlanId;
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlanId = null;
                } else {
                    _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                }
                final String _tmpBucketId;
                if (_cursor.isNull(_cursorIndexOfBucketId)) {
                    _tmpBucketId = null;
                } else {
                    _tmpBucketId = _cursor.getString(_cursorIndexOfBucketId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpOrderHint;
                if (_cursor.isNull(_cursorIndexOfOrderHint)) {
                    _tmpOrderHint = null;
                } else {
                    _tmpOrderHint = _cursor.getString(_cursorIndexOfOrderHint);
                }
                final String _tmpAssigneePriority;
                if (_cursor.isNull(_cursorIndexOfAssigneePriority)) {
                    _tmpAssigneePriority = null;
                } else {
                    _tmpAssigneePriority = _cursor.getString(_cursorIndexOfAssigneePriority);
                }
                final int _tmpPercentComplete;
                _tmpPercentComplete = _cursor.getInt(_cursorIndexOfPercentComplete);
                final String _tmpTaskId;
                if (_cursor.isNull(_cursorIndexOfTaskId)) {
                    _tmpTaskId = null;
                } else {
                    _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
                }
                final String _tmpEventId;
                if (_cursor.isNull(_cursorIndexOfEventId)) {
                    _tmpEventId = null;
                } else {
                    _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                }
                final TaskStatus _tmpTaskStatus;
                // Every returned entity's status matches the filter, because rows were selected by
                // the same text this helper decodes.
                _tmpTaskStatus = __TaskStatus_stringToEnum(_cursor.getString(_cursorIndexOfTaskStatus));
                final int _tmpActiveOrderStep;
                _tmpActiveOrderStep = _cursor.getInt(_cursorIndexOfActiveOrderStep);
                final boolean _tmpPaymentDueAvailable;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPaymentDueAvailable);
                _tmpPaymentDueAvailable = _tmp != 0;
                final List<String> _tmpCheckedUnloadingItems;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCheckedUnloadingItems)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCheckedUnloadingItems);
                }
                _tmpCheckedUnloadingItems = stringListConverter.fromStringToStringList(_tmp_1);
                final Boolean _tmpUnloadingItemsChecked;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUnloadingItemsChecked)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfUnloadingItemsChecked);
                }
                if (_tmp_2 == null) {
                    _tmpUnloadingItemsChecked = null;
                } else {
                    _tmpUnloadingItemsChecked = _tmp_2 != 0;
                }
                final List<AnsweredQuestion> _tmpAnsweredQuestions;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfAnsweredQuestions)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfAnsweredQuestions);
                }
                _tmpAnsweredQuestions = answeredQuestionListConverter.fromStringToStringList(_tmp_3);
                final boolean _tmpAcceptanceProtocolChecked;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfAcceptanceProtocolChecked);
                _tmpAcceptanceProtocolChecked = _tmp_4 != 0;
                final boolean _tmpUsingImagesChecked;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfUsingImagesChecked);
                _tmpUsingImagesChecked = _tmp_5 != 0;
                final Boolean _tmpHasSomeImagesRecorded;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfHasSomeImagesRecorded)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfHasSomeImagesRecorded);
                }
                if (_tmp_6 == null) {
                    _tmpHasSomeImagesRecorded = null;
                } else {
                    _tmpHasSomeImagesRecorded = _tmp_6 != 0;
                }
                final String _tmpAcceptanceProtocolNote;
                if (_cursor.isNull(_cursorIndexOfAcceptanceProtocolNote)) {
                    _tmpAcceptanceProtocolNote = null;
                } else {
                    _tmpAcceptanceProtocolNote = _cursor.getString(_cursorIndexOfAcceptanceProtocolNote);
                }
                final Boolean _tmpPaymentDueFilled;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfPaymentDueFilled)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfPaymentDueFilled);
                }
                if (_tmp_7 == null) {
                    _tmpPaymentDueFilled = null;
                } else {
                    _tmpPaymentDueFilled = _tmp_7 != 0;
                }
                final PaymentDueMethod _tmpPaymentDueMethod;
                // A payment method of NULL in the table gives null on the entity.
                _tmpPaymentDueMethod = __PaymentDueMethod_stringToEnum(_cursor.getString(_cursorIndexOfPaymentDueMethod));
                final Double _tmpPaymentDueCash;
                if (_cursor.isNull(_cursorIndexOfPaymentDueCash)) {
                    _tmpPaymentDueCash = null;
                } else {
                    _tmpPaymentDueCash = _cursor.getDouble(_cursorIndexOfPaymentDueCash);
                }
                final double _tmpPaymentDueRetainer;
                _tmpPaymentDueRetainer = _cursor.getDouble(_cursorIndexOfPaymentDueRetainer);
                final String _tmpPaymentRetainerReason;
                if (_cursor.isNull(_cursorIndexOfPaymentRetainerReason)) {
                    _tmpPaymentRetainerReason = null;
                } else {
                    _tmpPaymentRetainerReason = _cursor.getString(_cursorIndexOfPaymentRetainerReason);
                }
                final Boolean _tmpSignatureTermsAndConditionsChecked;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfSignatureTermsAndConditionsChecked)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfSignatureTermsAndConditionsChecked);
                }
                if (_tmp_8 == null) {
                    _tmpSignatureTermsAndConditionsChecked = null;
                } else {
                    _tmpSignatureTermsAndConditionsChecked = _tmp_8 != 0;
                }
                final Boolean _tmpSignatureDigitalSignatureChecked;
                final Integer _tmp_9;
                if (_cursor.isNull(_cursorIndexOfSignatureDigitalSignatureChecked)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfSignatureDigitalSignatureChecked);
                }
                if (_tmp_9 == null) {
                    _tmpSignatureDigitalSignatureChecked = null;
                } else {
                    _tmpSignatureDigitalSignatureChecked = _tmp_9 != 0;
                }
                final Boolean _tmpSignatureMarketingChecked;
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfSignatureMarketingChecked)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfSignatureMarketingChecked);
                }
                if (_tmp_10 == null) {
                    _tmpSignatureMarketingChecked = null;
                } else {
                    _tmpSignatureMarketingChecked = _tmp_10 != 0;
                }
                final String _tmpSignatureCustomerEmail;
                if (_cursor.isNull(_cursorIndexOfSignatureCustomerEmail)) {
                    _tmpSignatureCustomerEmail = null;
                } else {
                    _tmpSignatureCustomerEmail = _cursor.getString(_cursorIndexOfSignatureCustomerEmail);
                }
                final String _tmpSignatureCustomerName;
                if (_cursor.isNull(_cursorIndexOfSignatureCustomerName)) {
                    _tmpSignatureCustomerName = null;
                } else {
                    _tmpSignatureCustomerName = _cursor.getString(_cursorIndexOfSignatureCustomerName);
                }
                final String _tmpSignatureCustomerSignatureImageFilePath;
                if (_cursor.isNull(_cursorIndexOfSignatureCustomerSignatureImageFilePath)) {
                    _tmpSignatureCustomerSignatureImageFilePath = null;
                } else {
                    _tmpSignatureCustomerSignatureImageFilePath = _cursor.getString(_cursorIndexOfSignatureCustomerSignatureImageFilePath);
                }
                final String _tmpSignatureForwarderSignatureImageFilePath;
                if (_cursor.isNull(_cursorIndexOfSignatureForwarderSignatureImageFilePath)) {
                    _tmpSignatureForwarderSignatureImageFilePath = null;
                } else {
                    _tmpSignatureForwarderSignatureImageFilePath = _cursor.getString(_cursorIndexOfSignatureForwarderSignatureImageFilePath);
                }
                final String _tmpSignatureCustomerSignatureDocumentFilePath;
                if (_cursor.isNull(_cursorIndexOfSignatureCustomerSignatureDocumentFilePath)) {
                    _tmpSignatureCustomerSignatureDocumentFilePath = null;
                } else {
                    _tmpSignatureCustomerSignatureDocumentFilePath = _cursor.getString(_cursorIndexOfSignatureCustomerSignatureDocumentFilePath);
                }
                final String _tmpSignatureForwarderSignatureDocumentFilePath;
                if (_cursor.isNull(_cursorIndexOfSignatureForwarderSignatureDocumentFilePath)) {
                    _tmpSignatureForwarderSignatureDocumentFilePath = null;
                } else {
                    _tmpSignatureForwarderSignatureDocumentFilePath = _cursor.getString(_cursorIndexOfSignatureForwarderSignatureDocumentFilePath);
                }
                final TransmitDataStatus _tmpTransmittingStatus;
                // Transmitting status decoded per row.
                _tmpTransmittingStatus = __TransmitDataStatus_stringToEnum(_cursor.getString(_cursorIndexOfTransmittingStatus));
                final List<String> _tmpServiceProtocolImages;
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfServiceProtocolImages)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfServiceProtocolImages);
                }
                _tmpServiceProtocolImages = stringListConverter.fromStringToStringList(_tmp_11);
                final List<String> _tmpArrivedAtTheCustomerImages;
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfArrivedAtTheCustomerImages)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfArrivedAtTheCustomerImages);
                }
                _tmpArrivedAtTheCustomerImages = stringListConverter.fromStringToStringList(_tmp_12);
                final Boolean _tmpIsDelivery;
                final Integer _tmp_13;
                if (_cursor.isNull(_cursorIndexOfIsDelivery)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfIsDelivery);
                }
                if (_tmp_13 == null) {
                    _tmpIsDelivery = null;
                } else {
                    _tmpIsDelivery = _tmp_13 != 0;
                }
                // One entity per matching row, in the order SQLite returned them.
                _item = new GraphTask(_tmpDataContext,_tmpETag,_tmpPlanId,_tmpBucketId,_tmpTitle,_tmpOrderHint,_tmpAssigneePriority,_tmpPercentComplete,_tmpTaskId,_tmpEventId,_tmpTaskStatus,_tmpActiveOrderStep,_tmpPaymentDueAvailable,_tmpCheckedUnloadingItems,_tmpUnloadingItemsChecked,_tmpAnsweredQuestions,_tmpAcceptanceProtocolChecked,_tmpUsingImagesChecked,_tmpHasSomeImagesRecorded,_tmpAcceptanceProtocolNote,_tmpPaymentDueFilled,_tmpPaymentDueMethod,_tmpPaymentDueCash,_tmpPaymentDueRetainer,_tmpPaymentRetainerReason,_tmpSignatureTermsAndConditionsChecked,_tmpSignatureDigitalSignatureChecked,_tmpSignatureMarketingChecked,_tmpSignatureCustomerEmail,_tmpSignatureCustomerName,_tmpSignatureCustomerSignatureImageFilePath,_tmpSignatureForwarderSignatureImageFilePath,_tmpSignatureCustomerSignatureDocumentFilePath,_tmpSignatureForwarderSignatureDocumentFilePath,_tmpTransmittingStatus,_tmpServiceProtocolImages,_tmpArrivedAtTheCustomerImages,_tmpIsDelivery);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and then releases the query object, even if decoding threw.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the first row with the given eventId, or null when none exists. The query does not
    // look at taskStatus, so a task in any status can be returned despite the method's name.
    @Override
    public GraphTask getPausedTaskByEventId(final String eventId) {
        // No ORDER BY and no LIMIT: if several rows share the eventId, all are selected but only
        // the first one SQLite returns is used.
        final String _sql = "SELECT * FROM GraphTask WHERE eventId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null eventId binds NULL, which matches no row, so the method then returns null.
        if (eventId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, eventId);
        }
        __db.assertNotSuspendingTransaction();
        // Blocking query on the calling thread, after the same guard as the other blocking
        // methods.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDataContext = CursorUtil.getColumnIndexOrThrow(_cursor, "dataContext");
            final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "eTag");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
            final int _cursorIndexOfBucketId = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfOrderHint = CursorUtil.getColumnIndexOrThrow(_cursor, "orderHint");
            final int _cursorIndexOfAssigneePriority = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneePriority");
            final int _cursorIndexOfPercentComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "percentComplete");
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStatus");
            final int _cursorIndexOfActiveOrderStep = CursorUtil.getColumnIndexOrThrow(_cursor, "activeOrderStep");
            final int _cursorIndexOfPaymentDueAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueAvailable");
            final int _cursorIndexOfCheckedUnloadingItems = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedUnloadingItems");
            final int _cursorIndexOfUnloadingItemsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingItemsChecked");
            final int _cursorIndexOfAnsweredQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "answeredQuestions");
            final int _cursorIndexOfAcceptanceProtocolChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptanceProtocolChecked");
            final int _cursorIndexOfUsingImagesChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "usingImagesChecked");
            final int _cursorIndexOfHasSomeImagesRecorded = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSomeImagesRecorded");
            final int _cursorIndexOfAcceptanceProtocolNote = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptanceProtocolNote");
            final int _cursorIndexOfPaymentDueFilled = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueFilled");
            final int _cursorIndexOfPaymentDueMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueMethod");
            final int _cursorIndexOfPaymentDueCash = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueCash");
            final int _cursorIndexOfPaymentDueRetainer = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueRetainer");
            final int _cursorIndexOfPaymentRetainerReason = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentRetainerReason");
            final int _cursorIndexOfSignatureTermsAndConditionsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureTermsAndConditionsChecked");
            final int _cursorIndexOfSignatureDigitalSignatureChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureDigitalSignatureChecked");
            final int _cursorIndexOfSignatureMarketingChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureMarketingChecked");
            final int _cursorIndexOfSignatureCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerEmail");
            final int _cursorIndexOfSignatureCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerName");
            final int _cursorIndexOfSignatureCustomerSignatureImageFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerSignatureImageFilePath");
            final int _cursorIndexOfSignatureForwarderSignatureImageFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureForwarderSignatureImageFilePath");
            final int _cursorIndexOfSignatureCustomerSignatureDocumentFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerSignatureDocumentFilePath");
            final int _cursorIndexOfSignatureForwarderSignatureDocumentFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureForwarderSignatureDocumentFilePath");
            final int _cursorIndexOfTransmittingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transmittingStatus");
            final int _cursorIndexOfServiceProtocolImages = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProtocolImages");
            final int _cursorIndexOfArrivedAtTheCustomerImages = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedAtTheCustomerImages");
            final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelivery");
            // Declared final and assigned in exactly one of the two branches below, so the result
            // is either a decoded entity or null, never left unset.
            final GraphTask _result;
            // moveToFirst returns false when no row matched, which selects the null branch; when
            // it returns true only that first row is decoded and the rest are ignored.
            if(_cursor.moveToFirst()) {
                final String _tmpDataContext;
                if (_cursor.isNull(_cursorIndexOfDataContext)) {
                    _tmpDataContext = null;
                } else {
                    _tmpDataContext = _cursor.getString(_cursorIndexOfDataContext);
                }
                final String _tmpETag;
                if (_cursor.isNull(_cursorIndexOfETag)) {
                    _tmpETag = null;
                } else {
                    _tmpETag = _cursor.getString(_cursorIndexOfETag);
                }
                final String _tmpPlanId;
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlanId = null;
                } else {
                    _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                }
                final String _tmpBucketId;
                if (_cursor.isNull(_cursorIndexOfBucketId)) {
                    _tmpBucketId = null;
                } else {
                    _tmpBucketId = _cursor.getString(_cursorIndexOfBucketId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpOrderHint;
                if (_cursor.isNull(_cursorIndexOfOrderHint)) {
                    _tmpOrderHint = null;
                } else {
                    _tmpOrderHint = _cursor.getString(_cursorIndexOfOrderHint);
                }
                final String _tmpAssigneePriority;
                if (_cursor.isNull(_cursorIndexOfAssigneePriority)) {
                    _tmpAssigneePriority = null;
                } else {
                    _tmpAssigneePriority = _cursor.getString(_cursorIndexOfAssigneePriority);
                }
                final int _tmpPercentComplete;
                _tmpPercentComplete = _cursor.getInt(_cursorIndexOfPercentComplete);
                final String _tmpTaskId;
                if (_cursor.isNull(_cursorIndexOfTaskId)) {
                    _tmpTaskId = null;
                } else {
                    _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
                }
                final String _tmpEventId;
                if (_cursor.isNull(_cursorIndexOfEventId)) {
                    _tmpEventId = null;
                } else {
                    _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                }
                final TaskStatus _tmpTaskStatus;
                // Status is decoded like in the list methods; an unknown stored name throws
                // instead of returning null, so a null result always means "no row", not
                // "unreadable row".
                _tmpTaskStatus = __TaskStatus_stringToEnum(_cursor.getString(_cursorIndexOfTaskStatus));
                final int _tmpActiveOrderStep;
                _tmpActiveOrderStep = _cursor.getInt(_cursorIndexOfActiveOrderStep);
                final boolean _tmpPaymentDueAvailable;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPaymentDueAvailable);
                _tmpPaymentDueAvailable = _tmp != 0;
                final List<String> _tmpCheckedUnloadingItems;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCheckedUnloadingItems)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCheckedUnloadingItems);
                }
                _tmpCheckedUnloadingItems = stringListConverter.fromStringToStringList(_tmp_1);
                final Boolean _tmpUnloadingItemsChecked;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUnloadingItemsChecked)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfUnloadingItemsChecked);
                }
                if (_tmp_2 == null) {
                    _tmpUnloadingItemsChecked = null;
                } else {
                    _tmpUnloadingItemsChecked = _tmp_2 != 0;
                }
                final List<AnsweredQuestion> _tmpAnsweredQuestions;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfAnsweredQuestions)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfAnsweredQuestions);
                }
                _tmpAnsweredQuestions = answeredQuestionListConverter.fromStringToStringList(_tmp_3);
                final boolean _tmpAcceptanceProtocolChecked;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfAcceptanceProtocolChecked);
                _tmpAcceptanceProtocolChecked = _tmp_4 != 0;
                final boolean _tmpUsingImagesChecked;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfUsingImagesChecked);
                _tmpUsingImagesChecked = _tmp_5 != 0;
                final Boolean _tmpHasSomeImagesRecorded;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfHasSomeImagesRecorded)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfHasSomeImagesRecorded);
                }
                if (_tmp_6 == null) {
                    _tmpHasSomeImagesRecorded = null;
                } else {
                    _tmpHasSomeImagesRecorded = _tmp_6 != 0;
                }
                final String _tmpAcceptanceProtocolNote;
                if (_cursor.isNull(_cursorIndexOfAcceptanceProtocolNote)) {
                    _tmpAcceptanceProtocolNote = null;
                } else {
                    _tmpAcceptanceProtocolNote = _cursor.getString(_cursorIndexOfAcceptanceProtocolNote);
                }
                final Boolean _tmpPaymentDueFilled;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfPaymentDueFilled)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfPaymentDueFilled);
                }
                if (_tmp_7 == null) {
                    _tmpPaymentDueFilled = null;
                } else {
                    _tmpPaymentDueFilled = _tmp_7 != 0;
                }
                final PaymentDueMethod _tmpPaymentDueMethod;
                _tmpPaymentDueMethod = __PaymentDueMethod_stringToEnum(_cursor.getString(_cursorIndexOfPaymentDueMethod));
                final Double _tmpPaymentDueCash;
                if (_cursor.isNull(_cursorIndexOfPaymentDueCash)) {
                    _tmpPaymentDueCash = null;
                } else {
                    _tmpPaymentDueCash = _cursor.getDouble(_cursorIndexOfPaymentDueCash);
                }
                final double _tmpPaymentDueRetainer;
                _tmpPaymentDueRetainer = _cursor.getDouble(_cursorIndexOfPaymentDueRetainer);
                final String _tmpPaymentRetainerReason;
                if (_cursor.isNull(_cursorIndexOfPaymentRetainerReason)) {
                    _tmpPaymentRetainerReason = null;
                } else {
                    _tmpPaymentRetainerReason = _cursor.getString(_cursorIndexOfPaymentRetainerReason);
                }
                final Boolean _tmpSignatureTermsAndConditionsChecked;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfSignatureTermsAndConditionsChecked)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfSignatureTermsAndConditionsChecked);
                }
                if (_tmp_8 == null) {
                    _tmpSignatureTermsAndConditionsChecked = null;
                } else {
                    _tmpSignatureTermsAndConditionsChecked = _tmp_8 != 0;
                }
                final Boolean _tmpSignatureDigitalSignatureChecked;
                final Integer _tmp_9;
                if (_cursor.isNull(_cursorIndexOfSignatureDigitalSignatureChecked)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfSignatureDigitalSignatureChecked);
                }
                if (_tmp_9 == null) {
                    _tmpSignatureDigitalSignatureChecked = null;
                } else {
                    _tmpSignatureDigitalSignatureChecked = _tmp_9 != 0;
                }
                final Boolean _tmpSignatureMarketingChecked;
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfSignatureMarketingChecked)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfSignatureMarketingChecked);
                }
                if (_tmp_10 == null) {
                    _tmpSignatureMarketingChecked = null;
                } else {
                    _tmpSignatureMarketingChecked = _tmp_10 != 0;
                }
                final String _tmpSignatureCustomerEmail;
                if (_cursor.isNull(_cursorIndexOfSignatureCustomerEmail)) {
                    _tmpSignatureCustomerEmail = null;
                } else {
                    _tmpSignatureCustomerEmail = _cursor.getString(_cursorIndexOfSignatureCustomerEmail);
                }
                final String _tmpSignatureCustomerName;
                if (_cursor.isNull(_cursorIndexOfSignatureCustomerName)) {
                    _tmpSignatureCustomerName = null;
                } else {
                    _tmpSignatureCustomerName = _cursor.getString(_cursorIndexOfSignatureCustomerName);
                }
                final String _tmpSignatureCustomerSignatureImageFilePath;
                if (_cursor.isNull(_cursorIndexOfSignatureCustomerSignatureImageFilePath)) {
                    _tmpSignatureCustomerSignatureImageFilePath = null;
                } else {
                    _tmpSignatureCustomerSignatureImageFilePath = _cursor.getString(_cursorIndexOfSignatureCustomerSignatureImageFilePath);
                }
                final String _tmpSignatureForwarderSignatureImageFilePath;
                if (_cursor.isNull(_cursorIndexOfSignatureForwarderSignatureImageFilePath)) {
                    _tmpSignatureForwarderSignatureImageFilePath = null;
                } else {
                    _tmpSignatureForwarderSignatureImageFilePath = _cursor.getString(_cursorIndexOfSignatureForwarderSignatureImageFilePath);
                }
                final String _tmpSignatureCustomerSignatureDocumentFilePath;
                if (_cursor.isNull(_cursorIndexOfSignatureCustomerSignatureDocumentFilePath)) {
                    _tmpSignatureCustomerSignatureDocumentFilePath = null;
                } else {
                    _tmpSignatureCustomerSignatureDocumentFilePath = _cursor.getString(_cursorIndexOfSignatureCustomerSignatureDocumentFilePath);
                }
                final String _tmpSignatureForwarderSignatureDocumentFilePath;
                if (_cursor.isNull(_cursorIndexOfSignatureForwarderSignatureDocumentFilePath)) {
                    _tmpSignatureForwarderSignatureDocumentFilePath = null;
                } else {
                    _tmpSignatureForwarderSignatureDocumentFilePath = _cursor.getString(_cursorIndexOfSignatureForwarderSignatureDocumentFilePath);
                }
                final TransmitDataStatus _tmpTransmittingStatus;
                _tmpTransmittingStatus = __TransmitDataStatus_stringToEnum(_cursor.getString(_cursorIndexOfTransmittingStatus));
                final List<String> _tmpServiceProtocolImages;
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfServiceProtocolImages)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfServiceProtocolImages);
                }
                _tmpServiceProtocolImages = stringListConverter.fromStringToStringList(_tmp_11);
                final List<String> _tmpArrivedAtTheCustomerImages;
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfArrivedAtTheCustomerImages)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfArrivedAtTheCustomerImages);
                }
                _tmpArrivedAtTheCustomerImages = stringListConverter.fromStringToStringList(_tmp_12);
                final Boolean _tmpIsDelivery;
                final Integer _tmp_13;
                if (_cursor.isNull(_cursorIndexOfIsDelivery)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfIsDelivery);
                }
                if (_tmp_13 == null) {
                    _tmpIsDelivery = null;
                } else {
                    _tmpIsDelivery = _tmp_13 != 0;
                }
                // The single decoded row becomes the method's result.
                _result = new GraphTask(_tmpDataContext,_tmpETag,_tmpPlanId,_tmpBucketId,_tmpTitle,_tmpOrderHint,_tmpAssigneePriority,_tmpPercentComplete,_tmpTaskId,_tmpEventId,_tmpTaskStatus,_tmpActiveOrderStep,_tmpPaymentDueAvailable,_tmpCheckedUnloadingItems,_tmpUnloadingItemsChecked,_tmpAnsweredQuestions,_tmpAcceptanceProtocolChecked,_tmpUsingImagesChecked,_tmpHasSomeImagesRecorded,_tmpAcceptanceProtocolNote,_tmpPaymentDueFilled,_tmpPaymentDueMethod,_tmpPaymentDueCash,_tmpPaymentDueRetainer,_tmpPaymentRetainerReason,_tmpSignatureTermsAndConditionsChecked,_tmpSignatureDigitalSignatureChecked,_tmpSignatureMarketingChecked,_tmpSignatureCustomerEmail,_tmpSignatureCustomerName,_tmpSignatureCustomerSignatureImageFilePath,_tmpSignatureForwarderSignatureImageFilePath,_tmpSignatureCustomerSignatureDocumentFilePath,_tmpSignatureForwarderSignatureDocumentFilePath,_tmpTransmittingStatus,_tmpServiceProtocolImages,_tmpArrivedAtTheCustomerImages,_tmpIsDelivery);
            } else {
                // No row with this eventId: the caller receives null rather than an exception.
                _result = null;
            }
            return _result;
        } finally {
            // Cursor and query object are both released before the result is returned, whether a
            // row was found or not.
            _cursor.close();
            _statement.release();
        }
    }

    // Suspending lookup by taskId that resumes with the first matching GraphTask, or with null
    // when no row has that id.
    @Override
    public Object getTaskById(final String taskId, final Continuation<? super GraphTask> arg1) {
        // Matches on taskId, the same column the update adapter uses as its key.
        final String _sql = "SELECT * FROM GraphTask WHERE taskId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null taskId binds NULL and makes the lookup resume with null.
        if (taskId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, taskId);
        }
        // The cancellation signal lets Room cancel the work when the calling coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // inTransaction false runs the single SELECT on Room's query executor without a
        // transaction; the result is delivered through the continuation.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GraphTask>() {
            // Runs exactly once per getTaskById call, which is why, unlike the Flow callables, it
            // releases the query object itself.
            @Override
            public GraphTask call() throws Exception {
                // The cursor is opened on Room's executor thread, not on the coroutine's caller
                // thread.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfDataContext = CursorUtil.getColumnIndexOrThrow(_cursor, "dataContext");
                    final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "eTag");
                    final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
                    final int _cursorIndexOfBucketId = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketId");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfOrderHint = CursorUtil.getColumnIndexOrThrow(_cursor, "orderHint");
                    final int _cursorIndexOfAssigneePriority = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneePriority");
                    final int _cursorIndexOfPercentComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "percentComplete");
                    final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStatus");
                    final int _cursorIndexOfActiveOrderStep = CursorUtil.getColumnIndexOrThrow(_cursor, "activeOrderStep");
                    final int _cursorIndexOfPaymentDueAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueAvailable");
                    final int _cursorIndexOfCheckedUnloadingItems = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedUnloadingItems");
                    final int _cursorIndexOfUnloadingItemsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingItemsChecked");
                    final int _cursorIndexOfAnsweredQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "answeredQuestions");
                    final int _cursorIndexOfAcceptanceProtocolChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptanceProtocolChecked");
                    final int _cursorIndexOfUsingImagesChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "usingImagesChecked");
                    final int _cursorIndexOfHasSomeImagesRecorded = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSomeImagesRecorded");
                    final int _cursorIndexOfAcceptanceProtocolNote = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptanceProtocolNote");
                    final int _cursorIndexOfPaymentDueFilled = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueFilled");
                    final int _cursorIndexOfPaymentDueMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueMethod");
                    final int _cursorIndexOfPaymentDueCash = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueCash");
                    final int _cursorIndexOfPaymentDueRetainer = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDueRetainer");
                    final int _cursorIndexOfPaymentRetainerReason = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentRetainerReason");
                    final int _cursorIndexOfSignatureTermsAndConditionsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureTermsAndConditionsChecked");
                    final int _cursorIndexOfSignatureDigitalSignatureChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureDigitalSignatureChecked");
                    final int _cursorIndexOfSignatureMarketingChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureMarketingChecked");
                    final int _cursorIndexOfSignatureCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerEmail");
                    final int _cursorIndexOfSignatureCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerName");
                    final int _cursorIndexOfSignatureCustomerSignatureImageFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerSignatureImageFilePath");
                    final int _cursorIndexOfSignatureForwarderSignatureImageFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureForwarderSignatureImageFilePath");
                    final int _cursorIndexOfSignatureCustomerSignatureDocumentFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureCustomerSignatureDocumentFilePath");
                    final int _cursorIndexOfSignatureForwarderSignatureDocumentFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureForwarderSignatureDocumentFilePath");
                    final int _cursorIndexOfTransmittingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transmittingStatus");
                    final int _cursorIndexOfServiceProtocolImages = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProtocolImages");
                    final int _cursorIndexOfArrivedAtTheCustomerImages = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedAtTheCustomerImages");
                    final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelivery");
                    final GraphTask _result;
                    // With taskId used as the update key, at most one matching row is expected; if
                    // more existed, only the first would be returned.
                    if(_cursor.moveToFirst()) {
                        final String _tmpDataContext;
                        if (_cursor.isNull(_cursorIndexOfDataContext)) {
                            _tmpDataContext = null;
                        } else {
                            _tmpDataContext = _cursor.getString(_cursorIndexOfDataContext);
                        }
                        final String _tmpETag;
                        if (_cursor.isNull(_cursorIndexOfETag)) {
                            _tmpETag = null;
                        } else {
                            _tmpETag = _cursor.getString(_cursorIndexOfETag);
                        }
                        final String _tmpPlanId;
                        if (_cursor.isNull(_cursorIndexOfPlanId)) {
                            _tmpPlanId = null;
                        } else {
                            _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                        }
                        final String _tmpBucketId;
                        if (_cursor.isNull(_cursorIndexOfBucketId)) {
                            _tmpBucketId = null;
                        } else {
                            _tmpBucketId = _cursor.getString(_cursorIndexOfBucketId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpOrderHint;
                        if (_cursor.isNull(_cursorIndexOfOrderHint)) {
                            _tmpOrderHint = null;
                        } else {
                            _tmpOrderHint = _cursor.getString(_cursorIndexOfOrderHint);
                        }
                        final String _tmpAssigneePriority;
                        if (_cursor.isNull(_cursorIndexOfAssigneePriority)) {
                            _tmpAssigneePriority = null;
                        } else {
                            _tmpAssigneePriority = _cursor.getString(_cursorIndexOfAssigneePriority);
                        }
                        final int _tmpPercentComplete;
                        _tmpPercentComplete = _cursor.getInt(_cursorIndexOfPercentComplete);
                        final String _tmpTaskId;
                        if (_cursor.isNull(_cursorIndexOfTaskId)) {
                            _tmpTaskId = null;
                        } else {
                            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
                        }
                        final String _tmpEventId;
                        if (_cursor.isNull(_cursorIndexOfEventId)) {
                            _tmpEventId = null;
                        } else {
                            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                        }
                        final TaskStatus _tmpTaskStatus;
                        // An unknown status name throws from call, and the exception resumes the
                        // suspended caller as a failure.
                        _tmpTaskStatus = __TaskStatus_stringToEnum(_cursor.getString(_cursorIndexOfTaskStatus));
                        final int _tmpActiveOrderStep;
                        _tmpActiveOrderStep = _cursor.getInt(_cursorIndexOfActiveOrderStep);
                        final boolean _tmpPaymentDueAvailable;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfPaymentDueAvailable);
                        _tmpPaymentDueAvailable = _tmp != 0;
                        final List<String> _tmpCheckedUnloadingItems;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCheckedUnloadingItems)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCheckedUnloadingItems);
                        }
                        _tmpCheckedUnloadingItems = stringListConverter.fromStringToStringList(_tmp_1);
                        final Boolean _tmpUnloadingItemsChecked;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfUnloadingItemsChecked)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfUnloadingItemsChecked);
                        }
                        if (_tmp_2 == null) {
                            _tmpUnloadingItemsChecked = null;
                        } else {
                            _tmpUnloadingItemsChecked = _tmp_2 != 0;
                        }
                        final List<AnsweredQuestion> _tmpAnsweredQuestions;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfAnsweredQuestions)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfAnsweredQuestions);
                        }
                        _tmpAnsweredQuestions = answeredQuestionListConverter.fromStringToStringList(_tmp_3);
                        final boolean _tmpAcceptanceProtocolChecked;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfAcceptanceProtocolChecked);
                        _tmpAcceptanceProtocolChecked = _tmp_4 != 0;
                        final boolean _tmpUsingImagesChecked;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfUsingImagesChecked);
                        _tmpUsingImagesChecked = _tmp_5 != 0;
                        final Boolean _tmpHasSomeImagesRecorded;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfHasSomeImagesRecorded)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfHasSomeImagesRecorded);
                        }
                        if (_tmp_6 == null) {
                            _tmpHasSomeImagesRecorded = null;
                        } else {
                            _tmpHasSomeImagesRecorded = _tmp_6 != 0;
                        }
                        final String _tmpAcceptanceProtocolNote;
                        if (_cursor.isNull(_cursorIndexOfAcceptanceProtocolNote)) {
                            _tmpAcceptanceProtocolNote = null;
                        } else {
                            _tmpAcceptanceProtocolNote = _cursor.getString(_cursorIndexOfAcceptanceProtocolNote);
                        }
                        final Boolean _tmpPaymentDueFilled;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfPaymentDueFilled)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfPaymentDueFilled);
                        }
                        if (_tmp_7 == null) {
                            _tmpPaymentDueFilled = null;
                        } else {
                            _tmpPaymentDueFilled = _tmp_7 != 0;
                        }
                        final PaymentDueMethod _tmpPaymentDueMethod;
                        _tmpPaymentDueMethod = __PaymentDueMethod_stringToEnum(_cursor.getString(_cursorIndexOfPaymentDueMethod));
                        final Double _tmpPaymentDueCash;
                        if (_cursor.isNull(_cursorIndexOfPaymentDueCash)) {
                            _tmpPaymentDueCash = null;
                        } else {
                            _tmpPaymentDueCash = _cursor.getDouble(_cursorIndexOfPaymentDueCash);
                        }
                        final double _tmpPaymentDueRetainer;
                        _tmpPaymentDueRetainer = _cursor.getDouble(_cursorIndexOfPaymentDueRetainer);
                        final String _tmpPaymentRetainerReason;
                        if (_cursor.isNull(_cursorIndexOfPaymentRetainerReason)) {
                            _tmpPaymentRetainerReason = null;
                        } else {
                            _tmpPaymentRetainerReason = _cursor.getString(_cursorIndexOfPaymentRetainerReason);
                        }
                        final Boolean _tmpSignatureTermsAndConditionsChecked;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfSignatureTermsAndConditionsChecked)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfSignatureTermsAndConditionsChecked);
                        }
                        if (_tmp_8 == null) {
                            _tmpSignatureTermsAndConditionsChecked = null;
                        } else {
                            _tmpSignatureTermsAndConditionsChecked = _tmp_8 != 0;
                        }
                        final Boolean _tmpSignatureDigitalSignatureChecked;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfSignatureDigitalSignatureChecked)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfSignatureDigitalSignatureChecked);
                        }
                        if (_tmp_9 == null) {
                            _tmpSignatureDigitalSignatureChecked = null;
                        } else {
                            _tmpSignatureDigitalSignatureChecked = _tmp_9 != 0;
                        }
                        final Boolean _tmpSignatureMarketingChecked;
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfSignatureMarketingChecked)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfSignatureMarketingChecked);
                        }
                        if (_tmp_10 == null) {
                            _tmpSignatureMarketingChecked = null;
                        } else {
                            _tmpSignatureMarketingChecked = _tmp_10 != 0;
                        }
                        final String _tmpSignatureCustomerEmail;
                        if (_cursor.isNull(_cursorIndexOfSignatureCustomerEmail)) {
                            _tmpSignatureCustomerEmail = null;
                        } else {
                            _tmpSignatureCustomerEmail = _cursor.getString(_cursorIndexOfSignatureCustomerEmail);
                        }
                        final String _tmpSignatureCustomerName;
                        if (_cursor.isNull(_cursorIndexOfSignatureCustomerName)) {
                            _tmpSignatureCustomerName = null;
                        } else {
                            _tmpSignatureCustomerName = _cursor.getString(_cursorIndexOfSignatureCustomerName);
                        }
                        final String _tmpSignatureCustomerSignatureImageFilePath;
                        if (_cursor.isNull(_cursorIndexOfSignatureCustomerSignatureImageFilePath)) {
                            _tmpSignatureCustomerSignatureImageFilePath = null;
                        } else {
                            _tmpSignatureCustomerSignatureImageFilePath = _cursor.getString(_cursorIndexOfSignatureCustomerSignatureImageFilePath);
                        }
                        final String _tmpSignatureForwarderSignatureImageFilePath;
                        if (_cursor.isNull(_cursorIndexOfSignatureForwarderSignatureImageFilePath)) {
                            _tmpSignatureForwarderSignatureImageFilePath = null;
                        } else {
                            _tmpSignatureForwarderSignatureImageFilePath = _cursor.getString(_cursorIndexOfSignatureForwarderSignatureImageFilePath);
                        }
                        final String _tmpSignatureCustomerSignatureDocumentFilePath;
                        if (_cursor.isNull(_cursorIndexOfSignatureCustomerSignatureDocumentFilePath)) {
                            _tmpSignatureCustomerSignatureDocumentFilePath = null;
                        } else {
                            _tmpSignatureCustomerSignatureDocumentFilePath = _cursor.getString(_cursorIndexOfSignatureCustomerSignatureDocumentFilePath);
                        }
                        final String _tmpSignatureForwarderSignatureDocumentFilePath;
                        if (_cursor.isNull(_cursorIndexOfSignatureForwarderSignatureDocumentFilePath)) {
                            _tmpSignatureForwarderSignatureDocumentFilePath = null;
                        } else {
                            _tmpSignatureForwarderSignatureDocumentFilePath = _cursor.getString(_cursorIndexOfSignatureForwarderSignatureDocumentFilePath);
                        }
                        final TransmitDataStatus _tmpTransmittingStatus;
                        _tmpTransmittingStatus = __TransmitDataStatus_stringToEnum(_cursor.getString(_cursorIndexOfTransmittingStatus));
                        final List<String> _tmpServiceProtocolImages;
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfServiceProtocolImages)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfServiceProtocolImages);
                        }
                        _tmpServiceProtocolImages = stringListConverter.fromStringToStringList(_tmp_11);
                        final List<String> _tmpArrivedAtTheCustomerImages;
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfArrivedAtTheCustomerImages)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfArrivedAtTheCustomerImages);
                        }
                        _tmpArrivedAtTheCustomerImages = stringListConverter.fromStringToStringList(_tmp_12);
                        final Boolean _tmpIsDelivery;
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfIsDelivery)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfIsDelivery);
                        }
                        if (_tmp_13 == null) {
                            _tmpIsDelivery = null;
                        } else {
                            _tmpIsDelivery = _tmp_13 != 0;
                        }
                        // The found row becomes the value the coroutine resumes with.
                        _result = new GraphTask(_tmpDataContext,_tmpETag,_tmpPlanId,_tmpBucketId,_tmpTitle,_tmpOrderHint,_tmpAssigneePriority,_tmpPercentComplete,_tmpTaskId,_tmpEventId,_tmpTaskStatus,_tmpActiveOrderStep,_tmpPaymentDueAvailable,_tmpCheckedUnloadingItems,_tmpUnloadingItemsChecked,_tmpAnsweredQuestions,_tmpAcceptanceProtocolChecked,_tmpUsingImagesChecked,_tmpHasSomeImagesRecorded,_tmpAcceptanceProtocolNote,_tmpPaymentDueFilled,_tmpPaymentDueMethod,_tmpPaymentDueCash,_tmpPaymentDueRetainer,_tmpPaymentRetainerReason,_tmpSignatureTermsAndConditionsChecked,_tmpSignatureDigitalSignatureChecked,_tmpSignatureMarketingChecked,_tmpSignatureCustomerEmail,_tmpSignatureCustomerName,_tmpSignatureCustomerSignatureImageFilePath,_tmpSignatureForwarderSignatureImageFilePath,_tmpSignatureCustomerSignatureDocumentFilePath,_tmpSignatureForwarderSignatureDocumentFilePath,_tmpTransmittingStatus,_tmpServiceProtocolImages,_tmpArrivedAtTheCustomerImages,_tmpIsDelivery);
                    } else {
                        // No row for this taskId: the coroutine resumes with null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Safe to release here because this callable never runs again; the query
                    // object returns to Room's pool after the single read.
                    _statement.release();
                }
            }
        }, arg1);
    }

    // Returns an empty list, declaring that no type converter instances need to be supplied from
    // outside for this DAO; both converters it uses are created by its own field initializers.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Maps each TaskStatus constant to its own name for storage and for query parameters. Null
    // maps to null so callers can bind NULL; a constant with no case here reaches the default
    // branch and throws IllegalArgumentException.
    private String __TaskStatus_enumToString(final TaskStatus _value) {
        if (_value == null) {
            return null;
        }
        // Each case returns the exact constant name, so for instance NONE is stored as "NONE", the
        // same text __TaskStatus_stringToEnum expects back.
        switch (_value) {
            case ACTIVE: return "ACTIVE";
            case PAUSED: return "PAUSED";
            case NONE: return "NONE";
            // Reached only by a TaskStatus constant that has no case above; adding a constant to
            // TaskStatus requires a case here and in the reverse helper, or any write or filter
            // with it throws.
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    // Same scheme for the payment method: CASH → "CASH", DEBIT_CARD → "DEBIT_CARD", null → null.
    private String __PaymentDueMethod_enumToString(final PaymentDueMethod _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case CASH: return "CASH";
            case DEBIT_CARD: return "DEBIT_CARD";
            // Any further PaymentDueMethod constant would throw here when a task carrying it is
            // written.
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    // Same scheme for the transmitting status: NONE, SUCCESS and ERROR become their names, null
    // stays null.
    private String __TransmitDataStatus_enumToString(final TransmitDataStatus _value) {
        if (_value == null) {
            return null;
        }
        // The text written by each case is the exact text __TransmitDataStatus_stringToEnum
        // accepts.
        switch (_value) {
            case NONE: return "NONE";
            case SUCCESS: return "SUCCESS";
            case ERROR: return "ERROR";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    // Inverse of __TaskStatus_enumToString. Matching is exact and case-sensitive, so "ACTIVE"
    // gives TaskStatus.ACTIVE while "active" or " ACTIVE" throws.
    private TaskStatus __TaskStatus_stringToEnum(final String _value) {
        if (_value == null) {
            return null;
        }
        // String switch compares with equals; null was already handled above, since switching on a
        // null String would throw NullPointerException.
        switch (_value) {
            case "ACTIVE": return TaskStatus.ACTIVE;
            case "PAUSED": return TaskStatus.PAUSED;
            case "NONE": return TaskStatus.NONE;
            // Stored text that is not one of the three names makes every read that touches the row
            // throw, so a row can only be read back if its status was written through the enum
            // helper or as one of these exact names.
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    // Inverse of __PaymentDueMethod_enumToString: "CASH" and "DEBIT_CARD" map to their constants,
    // null maps to null, anything else throws IllegalArgumentException.
    private PaymentDueMethod __PaymentDueMethod_stringToEnum(final String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "CASH": return PaymentDueMethod.CASH;
            case "DEBIT_CARD": return PaymentDueMethod.DEBIT_CARD;
            // Unknown payment text ends the whole read in which it occurs, not just the decoding
            // of one field.
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    // Inverse of __TransmitDataStatus_enumToString: "NONE", "SUCCESS" and "ERROR" map to their
    // constants, null maps to null.
    private TransmitDataStatus __TransmitDataStatus_stringToEnum(final String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "NONE": return TransmitDataStatus.NONE;
            case "SUCCESS": return TransmitDataStatus.SUCCESS;
            case "ERROR": return TransmitDataStatus.ERROR;
            // Any other stored transmitting status text throws, so it fails the enclosing read in
            // the same way as an unknown task status.
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }
}
