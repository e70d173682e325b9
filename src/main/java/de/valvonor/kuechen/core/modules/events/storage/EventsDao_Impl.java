/*
 * Maps Event objects onto one SQLite table through Room and rebuilds them from result rows. Every
 * write goes through a single INSERT OR REPLACE statement whose bind method flattens each nested
 * part into numbered parameters, and every query passes each cursor row to one private converter
 * that rebuilds the nested objects and enums. Blocking reads and deletes open and end their own
 * transaction, the two inserts are suspending calls that Room runs in a transaction, and the Flow
 * queries re-run a statement bound once whenever the Event table changes. Dates, contact lists,
 * coordinates and enums pass through encoders whose decoding must match, or stored rows stop
 * reading back.
 */
package de.valvonor.kuechen.core.modules.events.storage;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.valvonor.kuechen.core.modules.database.converters.ContactListConverter;
import de.valvonor.kuechen.core.modules.database.converters.DateTimeConverter;
import de.valvonor.kuechen.core.modules.database.converters.DoubleListConverter;
import de.valvonor.kuechen.core.modules.events.data.Event;
import de.valvonor.kuechen.core.modules.events.data.EventCategory;
import de.valvonor.kuechen.core.modules.events.data.EventTaskState;
import de.valvonor.kuechen.core.modules.events.data.geo.EventGeoData;
import de.valvonor.kuechen.core.modules.events.data.geo.GeoProperties;
import de.valvonor.kuechen.core.modules.events.data.geo.Geometry;
import de.valvonor.kuechen.core.modules.events.data.order.ContactOption;
import de.valvonor.kuechen.core.modules.events.data.order.Customer;
import de.valvonor.kuechen.core.modules.events.data.order.Employee;
import de.valvonor.kuechen.core.modules.events.data.order.EventOrder;
import de.valvonor.kuechen.core.modules.events.data.order.EventProperties;
import de.valvonor.kuechen.core.modules.events.data.order.Outlet;
import de.valvonor.kuechen.core.modules.events.data.order.Person;
import de.valvonor.kuechen.core.modules.order.data.PaymentDue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

/**
 * Reads and writes the Event table. The nested parts of an Event are stored in the row's own
 * columns (the employee's two persons under the prefixes "sales" and "customer"); a nested part
 * whose columns are all NULL reads back as null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventsDao_Impl implements EventsDao {
  // The database every statement in this class runs against; each public method begins and ends
  // its transaction on this object, so calls from different methods never share one transaction
  // unless a caller wraps them in its own.
  private final RoomDatabase __db;

  // Holds the insert statement and the per-event binding; insert and insertEvent hand events to
  // it, and it calls bind once for each event before executing the statement.
  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  // Shared statements are compiled once and handed out with acquire and given back with release,
  // so each delete method must release what it acquired or later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEventByEventId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEvents;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCustomerServiceEvents;

  // Turns startDate and endDate into Long values for the startDate and endDate columns and back
  // into DateTime on read; one instance serves every bind and every row.
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  // Encodes the customer's contact list into the single contactsList text column and decodes it
  // again when a row is read.
  private final ContactListConverter __contactListConverter = new ContactListConverter();

  // Encodes the geometry's coordinate list into the single coordinates text column and decodes it
  // on read.
  private final DoubleListConverter __doubleListConverter = new DoubleListConverter();

  // Only prepares statement text and the binding logic here; no SQL reaches the database until a
  // method acquires a statement or runs a query.
  public EventsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes any row that conflicts with the new one on a unique or
        // primary-key constraint and writes the new row in full, so saving an event again
        // overwrites every column, including ones whose value is now null. The column list fixes
        // the 1-based parameter numbers used by bind: id is 1, eventTaskState is 83.
        return "INSERT OR REPLACE INTO `Event` (`id`,`epId`,`typeId`,`openCustomerService`,`startDate`,`endDate`,`category`,`driverKey`,`driverName`,`tourKey`,`tourName`,`vehicleKey`,`vehicleName`,`vehicleNumber`,`givenName`,`surname`,`customerKey`,`displayName`,`customerNumber`,`contactsList`,`outletNumber`,`orderKey`,`orderVehicle`,`orderNumber`,`orderNote`,`eventPaymentDue`,`orderTour`,`salescity`,`salescompanyName`,`salescountry`,`salesdepartment`,`salesdisplayName`,`salesgivenName`,`salesid`,`salesjobTitle`,`salesmail`,`salesmailNickname`,`salesofficeLocation`,`salespostalCode`,`salesstreetAddress`,`salessurname`,`salesuserPrincipalName`,`salesuserType`,`customercity`,`customercompanyName`,`customercountry`,`customerdepartment`,`customerdisplayName`,`customergivenName`,`customerid`,`customerjobTitle`,`customermail`,`customermailNickname`,`customerofficeLocation`,`customerpostalCode`,`customerstreetAddress`,`customersurname`,`customeruserPrincipalName`,`customeruserType`,`coordinates`,`geoId`,`country`,`locality`,`postalCode`,`countryCode`,`streetName`,`streetNumber`,`isToday`,`additionalText`,`geoEventOrderId`,`geoEventId`,`allEventDetailsLoaded`,`openCustomerServiceId`,`openCustomerServiceArticleCount`,`openCustomerServiceArticleDeliverable`,`orderValueGross`,`orderDownPayment`,`orderValueNet`,`orderBalance`,`orderDiscount`,`orderEarlyPaymentDiscount`,`paymentDue`,`eventTaskState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds every parameter from 1 to 83 on each call, either to a value or to NULL, so each
      // event writes a complete row whatever parts of it are missing.
      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        // Parameter 1 is the row's id; a null event id is written as NULL rather than skipped.
        if (value.getEventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEventId());
        }
        // Event properties fill parameters 2 to 14. When the whole properties object is null, all
        // thirteen are bound to NULL, which the row converter later reads back as a null
        // properties object.
        final EventProperties _tmpProperties = value.getProperties();
        if(_tmpProperties != null) {
          if (_tmpProperties.getEpId() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpProperties.getEpId());
          }
          if (_tmpProperties.getTypeId() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpProperties.getTypeId());
          }
          // Booleans are stored as integers with null kept apart: true becomes 1, false becomes 0
          // and null becomes NULL. On read any nonzero value counts as true.
          final Integer _tmp = _tmpProperties.getOpenCustomerService() == null ? null : (_tmpProperties.getOpenCustomerService() ? 1 : 0);
          if (_tmp == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindLong(4, _tmp);
          }
          // Dates go through the DateTime converter; only when it returns null is the column bound
          // to NULL, otherwise its Long result is stored.
          final Long _tmp_1 = __dateTimeConverter.dateToTimestamp(_tmpProperties.getStartDate());
          if (_tmp_1 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindLong(5, _tmp_1);
          }
          final Long _tmp_2 = __dateTimeConverter.dateToTimestamp(_tmpProperties.getEndDate());
          if (_tmp_2 == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindLong(6, _tmp_2);
          }
          // The category is stored as its constant name, so renaming or removing an EventCategory
          // constant leaves rows already stored unreadable by __EventCategory_stringToEnum.
          if (_tmpProperties.getCategory() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, __EventCategory_enumToString(_tmpProperties.getCategory()));
          }
          if (_tmpProperties.getDriverKey() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpProperties.getDriverKey());
          }
          if (_tmpProperties.getDriverName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpProperties.getDriverName());
          }
          if (_tmpProperties.getTourKey() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpProperties.getTourKey());
          }
          if (_tmpProperties.getTourName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpProperties.getTourName());
          }
          if (_tmpProperties.getVehicleKey() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpProperties.getVehicleKey());
          }
          if (_tmpProperties.getVehicleName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpProperties.getVehicleName());
          }
          if (_tmpProperties.getVehicleNumber() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpProperties.getVehicleNumber());
          }
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // Customer fields fill parameters 15 to 20; the contact list is encoded into one string at
        // 20, and a null customer sets all six to NULL.
        final Customer _tmpCustomer = value.getCustomer();
        if(_tmpCustomer != null) {
          if (_tmpCustomer.getGivenName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpCustomer.getGivenName());
          }
          if (_tmpCustomer.getSurname() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpCustomer.getSurname());
          }
          if (_tmpCustomer.getCustomerKey() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpCustomer.getCustomerKey());
          }
          if (_tmpCustomer.getDisplayName() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpCustomer.getDisplayName());
          }
          if (_tmpCustomer.getCustomerNumber() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpCustomer.getCustomerNumber());
          }
          final String _tmp_3 = __contactListConverter.toStringFromContactList(_tmpCustomer.getContactsList());
          if (_tmp_3 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_3);
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // The outlet has only parameter 21. An Outlet whose number is null writes NULL there and
        // therefore reads back as a null Outlet, not as an Outlet holding null.
        final Outlet _tmpOutlet = value.getOutlet();
        if(_tmpOutlet != null) {
          if (_tmpOutlet.getOutletNumber() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpOutlet.getOutletNumber());
          }
        } else {
          stmt.bindNull(21);
        }
        // Order fields fill parameters 22 to 27. The order's own payment due goes to the
        // eventPaymentDue column at 26, separate from the paymentDue column at 82 that belongs to
        // the PaymentDue object.
        final EventOrder _tmpOrder = value.getOrder();
        if(_tmpOrder != null) {
          if (_tmpOrder.getOrderKey() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpOrder.getOrderKey());
          }
          if (_tmpOrder.getOrderVehicle() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpOrder.getOrderVehicle());
          }
          if (_tmpOrder.getOrderNumber() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpOrder.getOrderNumber());
          }
          if (_tmpOrder.getOrderNote() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpOrder.getOrderNote());
          }
          // Stored with bindDouble and read back in the row converter with getDouble, so this
          // amount keeps double precision.
          if (_tmpOrder.getPaymentDue() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindDouble(26, _tmpOrder.getPaymentDue());
          }
          if (_tmpOrder.getOrderTour() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpOrder.getOrderTour());
          }
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // The employee carries two persons of sixteen fields each, written in the same field
        // order: the sales person at 28 to 43 under the "sales" prefix, the customer service
        // person at 44 to 59 under the "customer" prefix. A null employee sets all thirty-two to
        // NULL.
        final Employee _tmpEmployee = value.getEmployee();
        if(_tmpEmployee != null) {
          final Person _tmpSalesPerson = _tmpEmployee.getSalesPerson();
          if(_tmpSalesPerson != null) {
            if (_tmpSalesPerson.getCity() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpSalesPerson.getCity());
            }
            if (_tmpSalesPerson.getCompanyName() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpSalesPerson.getCompanyName());
            }
            if (_tmpSalesPerson.getCountry() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmpSalesPerson.getCountry());
            }
            if (_tmpSalesPerson.getDepartment() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpSalesPerson.getDepartment());
            }
            if (_tmpSalesPerson.getDisplayName() == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmpSalesPerson.getDisplayName());
            }
            if (_tmpSalesPerson.getGivenName() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpSalesPerson.getGivenName());
            }
            if (_tmpSalesPerson.getId() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _tmpSalesPerson.getId());
            }
            if (_tmpSalesPerson.getJobTitle() == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _tmpSalesPerson.getJobTitle());
            }
            if (_tmpSalesPerson.getMail() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpSalesPerson.getMail());
            }
            if (_tmpSalesPerson.getMailNickname() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpSalesPerson.getMailNickname());
            }
            if (_tmpSalesPerson.getOfficeLocation() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmpSalesPerson.getOfficeLocation());
            }
            if (_tmpSalesPerson.getPostalCode() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpSalesPerson.getPostalCode());
            }
            if (_tmpSalesPerson.getStreetAddress() == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindString(40, _tmpSalesPerson.getStreetAddress());
            }
            if (_tmpSalesPerson.getSurname() == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindString(41, _tmpSalesPerson.getSurname());
            }
            if (_tmpSalesPerson.getUserPrincipalName() == null) {
              stmt.bindNull(42);
            } else {
              stmt.bindString(42, _tmpSalesPerson.getUserPrincipalName());
            }
            if (_tmpSalesPerson.getUserType() == null) {
              stmt.bindNull(43);
            } else {
              stmt.bindString(43, _tmpSalesPerson.getUserType());
            }
          } else {
            // A missing sales person still lets the customer service person be written, so an
            // employee may round-trip with only one of its two persons.
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
            stmt.bindNull(41);
            stmt.bindNull(42);
            stmt.bindNull(43);
          }
          // These go to the customer-prefixed person columns, which are distinct from the Customer
          // object's givenName, surname and displayName columns at 15, 16 and 18.
          final Person _tmpCustomerService = _tmpEmployee.getCustomerService();
          if(_tmpCustomerService != null) {
            if (_tmpCustomerService.getCity() == null) {
              stmt.bindNull(44);
            } else {
              stmt.bindString(44, _tmpCustomerService.getCity());
            }
            if (_tmpCustomerService.getCompanyName() == null) {
              stmt.bindNull(45);
            } else {
              stmt.bindString(45, _tmpCustomerService.getCompanyName());
            }
            if (_tmpCustomerService.getCountry() == null) {
              stmt.bindNull(46);
            } else {
              stmt.bindString(46, _tmpCustomerService.getCountry());
            }
            if (_tmpCustomerService.getDepartment() == null) {
              stmt.bindNull(47);
            } else {
              stmt.bindString(47, _tmpCustomerService.getDepartment());
            }
            if (_tmpCustomerService.getDisplayName() == null) {
              stmt.bindNull(48);
            } else {
              stmt.bindString(48, _tmpCustomerService.getDisplayName());
            }
            if (_tmpCustomerService.getGivenName() == null) {
              stmt.bindNull(49);
            } else {
              stmt.bindString(49, _tmpCustomerService.getGivenName());
            }
            if (_tmpCustomerService.getId() == null) {
              stmt.bindNull(50);
            } else {
              stmt.bindString(50, _tmpCustomerService.getId());
            }
            if (_tmpCustomerService.getJobTitle() == null) {
              stmt.bindNull(51);
            } else {
              stmt.bindString(51, _tmpCustomerService.getJobTitle());
            }
            if (_tmpCustomerService.getMail() == null) {
              stmt.bindNull(52);
            } else {
              stmt.bindString(52, _tmpCustomerService.getMail());
            }
            if (_tmpCustomerService.getMailNickname() == null) {
              stmt.bindNull(53);
            } else {
              stmt.bindString(53, _tmpCustomerService.getMailNickname());
            }
            if (_tmpCustomerService.getOfficeLocation() == null) {
              stmt.bindNull(54);
            } else {
              stmt.bindString(54, _tmpCustomerService.getOfficeLocation());
            }
            if (_tmpCustomerService.getPostalCode() == null) {
              stmt.bindNull(55);
            } else {
              stmt.bindString(55, _tmpCustomerService.getPostalCode());
            }
            if (_tmpCustomerService.getStreetAddress() == null) {
              stmt.bindNull(56);
            } else {
              stmt.bindString(56, _tmpCustomerService.getStreetAddress());
            }
            if (_tmpCustomerService.getSurname() == null) {
              stmt.bindNull(57);
            } else {
              stmt.bindString(57, _tmpCustomerService.getSurname());
            }
            if (_tmpCustomerService.getUserPrincipalName() == null) {
              stmt.bindNull(58);
            } else {
              stmt.bindString(58, _tmpCustomerService.getUserPrincipalName());
            }
            if (_tmpCustomerService.getUserType() == null) {
              stmt.bindNull(59);
            } else {
              stmt.bindString(59, _tmpCustomerService.getUserType());
            }
          } else {
            stmt.bindNull(44);
            stmt.bindNull(45);
            stmt.bindNull(46);
            stmt.bindNull(47);
            stmt.bindNull(48);
            stmt.bindNull(49);
            stmt.bindNull(50);
            stmt.bindNull(51);
            stmt.bindNull(52);
            stmt.bindNull(53);
            stmt.bindNull(54);
            stmt.bindNull(55);
            stmt.bindNull(56);
            stmt.bindNull(57);
            stmt.bindNull(58);
            stmt.bindNull(59);
          }
        } else {
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
        }
        // Geo data fills parameters 60 to 71: the geometry only owns the coordinates column at 60,
        // and the geo properties own 61 to 71. Their id, orderId and eventId go to geoId,
        // geoEventOrderId and geoEventId, separate from the row's own id at 1.
        final EventGeoData _tmpGeoJSON = value.getGeoJSON();
        if(_tmpGeoJSON != null) {
          final Geometry _tmpGeometry = _tmpGeoJSON.getGeometry();
          if(_tmpGeometry != null) {
            // The coordinate list becomes one string through the converter; when it returns null
            // the column holds NULL and the geometry reads back as null.
            final String _tmp_4 = __doubleListConverter.toStringFromDoubleList(_tmpGeometry.getCoordinates());
            if (_tmp_4 == null) {
              stmt.bindNull(60);
            } else {
              stmt.bindString(60, _tmp_4);
            }
          } else {
            stmt.bindNull(60);
          }
          final GeoProperties _tmpGeoProperties = _tmpGeoJSON.getProperties();
          if(_tmpGeoProperties != null) {
            if (_tmpGeoProperties.getId() == null) {
              stmt.bindNull(61);
            } else {
              stmt.bindString(61, _tmpGeoProperties.getId());
            }
            if (_tmpGeoProperties.getCountry() == null) {
              stmt.bindNull(62);
            } else {
              stmt.bindString(62, _tmpGeoProperties.getCountry());
            }
            if (_tmpGeoProperties.getLocality() == null) {
              stmt.bindNull(63);
            } else {
              stmt.bindString(63, _tmpGeoProperties.getLocality());
            }
            if (_tmpGeoProperties.getPostalCode() == null) {
              stmt.bindNull(64);
            } else {
              stmt.bindString(64, _tmpGeoProperties.getPostalCode());
            }
            if (_tmpGeoProperties.getCountryCode() == null) {
              stmt.bindNull(65);
            } else {
              stmt.bindString(65, _tmpGeoProperties.getCountryCode());
            }
            if (_tmpGeoProperties.getStreetName() == null) {
              stmt.bindNull(66);
            } else {
              stmt.bindString(66, _tmpGeoProperties.getStreetName());
            }
            if (_tmpGeoProperties.getStreetNumber() == null) {
              stmt.bindNull(67);
            } else {
              stmt.bindString(67, _tmpGeoProperties.getStreetNumber());
            }
            // isToday uses the same 1, 0 or NULL mapping as the other Boolean columns.
            final Integer _tmp_5 = _tmpGeoProperties.isToday() == null ? null : (_tmpGeoProperties.isToday() ? 1 : 0);
            if (_tmp_5 == null) {
              stmt.bindNull(68);
            } else {
              stmt.bindLong(68, _tmp_5);
            }
            if (_tmpGeoProperties.getAdditionalText() == null) {
              stmt.bindNull(69);
            } else {
              stmt.bindString(69, _tmpGeoProperties.getAdditionalText());
            }
            if (_tmpGeoProperties.getOrderId() == null) {
              stmt.bindNull(70);
            } else {
              stmt.bindString(70, _tmpGeoProperties.getOrderId());
            }
            if (_tmpGeoProperties.getEventId() == null) {
              stmt.bindNull(71);
            } else {
              stmt.bindString(71, _tmpGeoProperties.getEventId());
            }
          } else {
            stmt.bindNull(61);
            stmt.bindNull(62);
            stmt.bindNull(63);
            stmt.bindNull(64);
            stmt.bindNull(65);
            stmt.bindNull(66);
            stmt.bindNull(67);
            stmt.bindNull(68);
            stmt.bindNull(69);
            stmt.bindNull(70);
            stmt.bindNull(71);
          }
        } else {
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
        }
        // allEventDetailsLoaded is a primitive boolean, so this column always receives 0 or 1 and
        // never NULL.
        final int _tmp_6 = value.getAllEventDetailsLoaded() ? 1 : 0;
        stmt.bindLong(72, _tmp_6);
        if (value.getOpenCustomerServiceId() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getOpenCustomerServiceId());
        }
        // The open customer service article count and deliverable count are stored as integer
        // columns, with null kept as NULL.
        if (value.getOpenCustomerServiceArticleCount() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindLong(74, value.getOpenCustomerServiceArticleCount());
        }
        if (value.getOpenCustomerServiceArticleDeliverable() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindLong(75, value.getOpenCustomerServiceArticleDeliverable());
        }
        // PaymentDue fills parameters 76 to 82. The six order amounts are Float values widened to
        // double by bindDouble, and the row converter reads them back with getFloat; only the last
        // amount, at 82, is read back as a double.
        final PaymentDue _tmpPaymentDue = value.getPaymentDue();
        if(_tmpPaymentDue != null) {
          if (_tmpPaymentDue.getOrderValueGross() == null) {
            stmt.bindNull(76);
          } else {
            stmt.bindDouble(76, _tmpPaymentDue.getOrderValueGross());
          }
          if (_tmpPaymentDue.getOrderDownPayment() == null) {
            stmt.bindNull(77);
          } else {
            stmt.bindDouble(77, _tmpPaymentDue.getOrderDownPayment());
          }
          if (_tmpPaymentDue.getOrderValueNet() == null) {
            stmt.bindNull(78);
          } else {
            stmt.bindDouble(78, _tmpPaymentDue.getOrderValueNet());
          }
          if (_tmpPaymentDue.getOrderBalance() == null) {
            stmt.bindNull(79);
          } else {
            stmt.bindDouble(79, _tmpPaymentDue.getOrderBalance());
          }
          if (_tmpPaymentDue.getOrderDiscount() == null) {
            stmt.bindNull(80);
          } else {
            stmt.bindDouble(80, _tmpPaymentDue.getOrderDiscount());
          }
          if (_tmpPaymentDue.getOrderEarlyPaymentDiscount() == null) {
            stmt.bindNull(81);
          } else {
            stmt.bindDouble(81, _tmpPaymentDue.getOrderEarlyPaymentDiscount());
          }
          if (_tmpPaymentDue.getPaymentDue() == null) {
            stmt.bindNull(82);
          } else {
            stmt.bindDouble(82, _tmpPaymentDue.getPaymentDue());
          }
        } else {
          stmt.bindNull(76);
          stmt.bindNull(77);
          stmt.bindNull(78);
          stmt.bindNull(79);
          stmt.bindNull(80);
          stmt.bindNull(81);
          stmt.bindNull(82);
        }
        // The task state is written here as its constant name, but on read it is not a constructor
        // argument; the row converter sets it on the finished Event afterwards.
        if (value.getEventTaskState() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, __EventTaskState_enumToString(value.getEventTaskState()));
        }
      }
    };
    // Uses IS rather than =, so a null event id binds NULL and deletes rows whose id is NULL,
    // whereas the "id = ?" selects match nothing for a null id.
    this.__preparedStmtOfDeleteEventByEventId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Event where id is ?";
        return _query;
      }
    };
    // Deletes every row of the table, including customer service rows.
    this.__preparedStmtOfDeleteEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Event";
        return _query;
      }
    };
    // Uses the same predicate as the two customer service queries, so it removes exactly the rows
    // those queries return and leaves every row whose openCustomerServiceId is NULL.
    this.__preparedStmtOfDeleteCustomerServiceEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Event WHERE openCustomerServiceId IS NOT NULL";
        return _query;
      }
    };
  }

  // Returns every stored event, each rebuilt by the row converter; an empty table gives an empty
  // list, never null. The list is pre-sized from the cursor's row count.
  @Override
  public List<Event> getAllEvents() {
    final String _sql = "SELECT * FROM Event";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking call, so Room checks that it is not being made from inside a suspending
    // transaction and fails if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The query runs inside the transaction opened just above; no cancellation signal is passed,
      // so it runs to the end once started.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Event _item;
          _item = __entityCursorConverter_deValvonorKuechenCoreModulesEventsDataEvent(_cursor);
          _result.add(_item);
        }
        // Marked successful only after every row has been converted. If conversion throws, for
        // example on an unknown category string, endTransaction ends without success, the
        // exception reaches the caller, and the finally blocks still close the cursor and release
        // the statement.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Releasing hands the query object back to Room's pool, so it must not be touched after
        // this point.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a Flow that emits the full event list on collection and again after each change to the
  // Event table. The statement is acquired once here and reused by every run of call, so it is
  // only given back in finalize.
  @Override
  public Flow<List<Event>> getAllEventsFlow() {
    final String _sql = "SELECT * FROM Event";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells Room which table to watch; a write to any row of Event triggers a
    // fresh query and a new list, even if that list equals the last one.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"Event"}, new Callable<List<Event>>() {
      @Override
      public List<Event> call() throws Exception {
        // Each emission opens its own transaction around the query, so a list is read from one
        // consistent state of the table.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Event _item;
              _item = __entityCursorConverter_deValvonorKuechenCoreModulesEventsDataEvent(_cursor);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement stays bound for the Flow's lifetime and returns to the pool only when this
      // callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns only rows whose openCustomerServiceId holds a value; rows with NULL there are left
  // out. The rest follows getAllEvents.
  @Override
  public List<Event> getAllCustomerServiceEvents() {
    final String _sql = "SELECT * FROM Event WHERE openCustomerServiceId IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Event _item;
          _item = __entityCursorConverter_deValvonorKuechenCoreModulesEventsDataEvent(_cursor);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Flow form of the customer service query; it re-runs after any change to the Event table,
  // including changes to rows the filter excludes.
  @Override
  public Flow<List<Event>> getAllCustomerServiceEventsFlow() {
    final String _sql = "SELECT * FROM Event WHERE openCustomerServiceId IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"Event"}, new Callable<List<Event>>() {
      @Override
      public List<Event> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Event _item;
              _item = __entityCursorConverter_deValvonorKuechenCoreModulesEventsDataEvent(_cursor);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds "id IN (...)" with one placeholder per array element, so three ids give "IN (?,?,?)"
  // bound at indexes 1 to 3. Rows come back in the database's order, not in the order of the
  // array.
  @Override
  public List<Event> getSingleEventsList(final String[] eventIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Event where id IN (");
    // A null array still gets one placeholder so the SQL stays valid; that placeholder is bound to
    // NULL, which no id matches under IN, so the result is empty.
    final int _inputSize = eventIds == null ? 1 : eventIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders written above, which keeps acquire and
    // the binding loop in step.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (eventIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Binds in array order starting at index 1. A null element binds NULL and matches no row,
      // and a duplicated id still returns its row only once.
      for (String _item : eventIds) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Event _item;
          _item = __entityCursorConverter_deValvonorKuechenCoreModulesEventsDataEvent(_cursor);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first row whose id equals the argument, or null when none matches. A null id binds
  // NULL, and "id = NULL" is never true, so the result is then null.
  @Override
  public Event getSingleEvent(final String eventId) {
    final String _sql = "SELECT * FROM Event where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final Event _result;
        // Only the first row is used; if more than one row carried this id, the others would be
        // ignored.
        if(_cursor.moveToFirst()) {
          _result = __entityCursorConverter_deValvonorKuechenCoreModulesEventsDataEvent(_cursor);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Flow of one event by id. The id is bound once, and each change to the Event table re-runs the
  // query; the Flow emits null while no row has this id, including after it is deleted.
  @Override
  public Flow<Event> getSingleEventFlow(final String eventId) {
    final String _sql = "SELECT * FROM Event where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    return CoroutinesRoom.createFlow(__db, true, new String[]{"Event"}, new Callable<Event>() {
      @Override
      public Event call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Event _result;
            if(_cursor.moveToFirst()) {
              _result = __entityCursorConverter_deValvonorKuechenCoreModulesEventsDataEvent(_cursor);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspending insert of a whole list: Room runs the call on its own executor and resumes the
  // continuation when done. The returned Object is the coroutine result or suspension marker, not
  // data.
  @Override
  public Object insert(final List<Event> events, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All events go in under one transaction, so if binding or writing any of them throws,
        // endTransaction ends without success and none of the list is stored. An empty list writes
        // nothing.
        __db.beginTransaction();
        try {
          // Binds and executes the insert once per event; an event matching an existing row under
          // a unique or primary-key constraint replaces that row as described on the insert query.
          __insertionAdapterOfEvent.insert(events);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Single-event form of insert with the same transaction and replace behaviour.
  @Override
  public Object insertEvent(final Event event, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEvent.insert(event);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // EXISTS yields 1 when the table has at least one row and 0 otherwise. An empty cursor is
  // treated as false.
  @Override
  public boolean isExists() {
    final String _sql = "SELECT EXISTS (SELECT * FROM Event)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final boolean _result;
        if(_cursor.moveToFirst()) {
          final int _tmp;
          _tmp = _cursor.getInt(0);
          _result = _tmp != 0;
        } else {
          _result = false;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row or rows matched by "id is ?"; the count of deleted rows is discarded, so an id
  // with no row is not an error.
  @Override
  public void deleteEventByEventId(final String eventId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts; binding must
    // happen after acquire because the same object serves every call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventByEventId.acquire();
    int _argIndex = 1;
    if (eventId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, and in finally so the statement returns even
      // when the delete throws.
      __preparedStmtOfDeleteEventByEventId.release(_stmt);
    }
  }

  // Empties the table in one statement inside its own transaction.
  @Override
  public void deleteEvents() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvents.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEvents.release(_stmt);
    }
  }

  // Removes customer service rows only; events with a NULL openCustomerServiceId stay.
  @Override
  public void deleteCustomerServiceEvents() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCustomerServiceEvents.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCustomerServiceEvents.release(_stmt);
    }
  }

  // Rebuilds one Event from the cursor's current row and never moves the cursor; callers position
  // it first. Columns are found by name, so the order of columns in "SELECT *" does not matter,
  // but a missing column makes getColumnIndexOrThrow throw. Indexes are looked up again for every
  // row.
  private Event __entityCursorConverter_deValvonorKuechenCoreModulesEventsDataEvent(Cursor _cursor) {
    final Event _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfEpId = CursorUtil.getColumnIndexOrThrow(_cursor, "epId");
    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
    final int _cursorIndexOfOpenCustomerService = CursorUtil.getColumnIndexOrThrow(_cursor, "openCustomerService");
    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
    final int _cursorIndexOfDriverKey = CursorUtil.getColumnIndexOrThrow(_cursor, "driverKey");
    final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
    final int _cursorIndexOfTourKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tourKey");
    final int _cursorIndexOfTourName = CursorUtil.getColumnIndexOrThrow(_cursor, "tourName");
    final int _cursorIndexOfVehicleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleKey");
    final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
    final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
    final int _cursorIndexOfGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "givenName");
    final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
    final int _cursorIndexOfCustomerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "customerKey");
    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
    final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "customerNumber");
    final int _cursorIndexOfContactsList = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsList");
    final int _cursorIndexOfOutletNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "outletNumber");
    final int _cursorIndexOfOrderKey = CursorUtil.getColumnIndexOrThrow(_cursor, "orderKey");
    final int _cursorIndexOfOrderVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "orderVehicle");
    final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
    final int _cursorIndexOfOrderNote = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNote");
    final int _cursorIndexOfEventPaymentDue = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPaymentDue");
    final int _cursorIndexOfOrderTour = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTour");
    final int _cursorIndexOfSalesCity = CursorUtil.getColumnIndexOrThrow(_cursor, "salescity");
    final int _cursorIndexOfSalesCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "salescompanyName");
    final int _cursorIndexOfSalesCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "salescountry");
    final int _cursorIndexOfSalesDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "salesdepartment");
    final int _cursorIndexOfSalesDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "salesdisplayName");
    final int _cursorIndexOfSalesGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "salesgivenName");
    final int _cursorIndexOfSalesId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesid");
    final int _cursorIndexOfSalesJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "salesjobTitle");
    final int _cursorIndexOfSalesMail = CursorUtil.getColumnIndexOrThrow(_cursor, "salesmail");
    final int _cursorIndexOfSalesMailNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "salesmailNickname");
    final int _cursorIndexOfSalesOfficeLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "salesofficeLocation");
    final int _cursorIndexOfSalesPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "salespostalCode");
    final int _cursorIndexOfSalesStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "salesstreetAddress");
    final int _cursorIndexOfSalesSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "salessurname");
    final int _cursorIndexOfSalesUserPrincipalName = CursorUtil.getColumnIndexOrThrow(_cursor, "salesuserPrincipalName");
    final int _cursorIndexOfSalesUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "salesuserType");
    final int _cursorIndexOfCustomerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "customercity");
    final int _cursorIndexOfCustomerCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "customercompanyName");
    final int _cursorIndexOfCustomerCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "customercountry");
    final int _cursorIndexOfCustomerDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "customerdepartment");
    final int _cursorIndexOfCustomerDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerdisplayName");
    final int _cursorIndexOfCustomerGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "customergivenName");
    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerid");
    final int _cursorIndexOfCustomerJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "customerjobTitle");
    final int _cursorIndexOfCustomerMail = CursorUtil.getColumnIndexOrThrow(_cursor, "customermail");
    final int _cursorIndexOfCustomerMailNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "customermailNickname");
    final int _cursorIndexOfCustomerOfficeLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "customerofficeLocation");
    final int _cursorIndexOfCustomerPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerpostalCode");
    final int _cursorIndexOfCustomerStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "customerstreetAddress");
    final int _cursorIndexOfCustomerSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "customersurname");
    final int _cursorIndexOfCustomerUserPrincipalName = CursorUtil.getColumnIndexOrThrow(_cursor, "customeruserPrincipalName");
    final int _cursorIndexOfCustomerUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "customeruserType");
    final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
    final int _cursorIndexOfGeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "geoId");
    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
    final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
    final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
    final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
    final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNumber");
    final int _cursorIndexOfIsToday = CursorUtil.getColumnIndexOrThrow(_cursor, "isToday");
    final int _cursorIndexOfAdditionalText = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalText");
    final int _cursorIndexOfGeoEventOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "geoEventOrderId");
    final int _cursorIndexOfGeoEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "geoEventId");
    final int _cursorIndexOfAllEventDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "allEventDetailsLoaded");
    final int _cursorIndexOfOpenCustomerServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "openCustomerServiceId");
    final int _cursorIndexOfOpenCustomerServiceArticleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "openCustomerServiceArticleCount");
    final int _cursorIndexOfOpenCustomerServiceArticleDeliverable = CursorUtil.getColumnIndexOrThrow(_cursor, "openCustomerServiceArticleDeliverable");
    final int _cursorIndexOfOrderValueGross = CursorUtil.getColumnIndexOrThrow(_cursor, "orderValueGross");
    final int _cursorIndexOfOrderDownPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDownPayment");
    final int _cursorIndexOfOrderValueNet = CursorUtil.getColumnIndexOrThrow(_cursor, "orderValueNet");
    final int _cursorIndexOfOrderBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBalance");
    final int _cursorIndexOfOrderDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDiscount");
    final int _cursorIndexOfOrderEarlyPaymentDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderEarlyPaymentDiscount");
    final int _cursorIndexOfPaymentDue = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDue");
    final int _cursorIndexOfEventTaskState = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTaskState");
    final String _tmpId;
    // The id column is read on its own; it does not take part in any nested all-NULL check.
    if (_cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getString(_cursorIndexOfId);
    }
    final EventProperties _tmpProperties;
    // Properties are rebuilt when at least one of their thirteen columns holds a value. If only
    // vehicleName is set, the result is an EventProperties with that name and every other field
    // null.
    if (! (_cursor.isNull(_cursorIndexOfEpId) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfOpenCustomerService) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfDriverKey) && _cursor.isNull(_cursorIndexOfDriverName) && _cursor.isNull(_cursorIndexOfTourKey) && _cursor.isNull(_cursorIndexOfTourName) && _cursor.isNull(_cursorIndexOfVehicleKey) && _cursor.isNull(_cursorIndexOfVehicleName) && _cursor.isNull(_cursorIndexOfVehicleNumber))) {
      final String _tmpEpId;
      if (_cursor.isNull(_cursorIndexOfEpId)) {
        _tmpEpId = null;
      } else {
        _tmpEpId = _cursor.getString(_cursorIndexOfEpId);
      }
      final String _tmpTypeId;
      if (_cursor.isNull(_cursorIndexOfTypeId)) {
        _tmpTypeId = null;
      } else {
        _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
      }
      final Boolean _tmpOpenCustomerService;
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfOpenCustomerService)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfOpenCustomerService);
      }
      // Any nonzero stored value reads as true, so 2 reads back as true just like 1.
      _tmpOpenCustomerService = _tmp == null ? null : _tmp != 0;
      final DateTime _tmpStartDate;
      final Long _tmp_1;
      if (_cursor.isNull(_cursorIndexOfStartDate)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getLong(_cursorIndexOfStartDate);
      }
      // A NULL timestamp is passed to the converter as null, and the converter decides what
      // DateTime, if any, that becomes.
      _tmpStartDate = __dateTimeConverter.fromTimestamp(_tmp_1);
      final DateTime _tmpEndDate;
      final Long _tmp_2;
      if (_cursor.isNull(_cursorIndexOfEndDate)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
      }
      _tmpEndDate = __dateTimeConverter.fromTimestamp(_tmp_2);
      final EventCategory _tmpCategory;
      final String _tmp_3;
      if (_cursor.isNull(_cursorIndexOfCategory)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _cursor.getString(_cursorIndexOfCategory);
      }
      // A category string that matches no constant throws, which abandons the whole query in every
      // method that uses this converter, not just this row.
      _tmpCategory = __EventCategory_stringToEnum(_tmp_3);
      final String _tmpDriverKey;
      if (_cursor.isNull(_cursorIndexOfDriverKey)) {
        _tmpDriverKey = null;
      } else {
        _tmpDriverKey = _cursor.getString(_cursorIndexOfDriverKey);
      }
      final String _tmpDriverName;
      if (_cursor.isNull(_cursorIndexOfDriverName)) {
        _tmpDriverName = null;
      } else {
        _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
      }
      final String _tmpTourKey;
      if (_cursor.isNull(_cursorIndexOfTourKey)) {
        _tmpTourKey = null;
      } else {
        _tmpTourKey = _cursor.getString(_cursorIndexOfTourKey);
      }
      final String _tmpTourName;
      if (_cursor.isNull(_cursorIndexOfTourName)) {
        _tmpTourName = null;
      } else {
        _tmpTourName = _cursor.getString(_cursorIndexOfTourName);
      }
      final String _tmpVehicleKey;
      if (_cursor.isNull(_cursorIndexOfVehicleKey)) {
        _tmpVehicleKey = null;
      } else {
        _tmpVehicleKey = _cursor.getString(_cursorIndexOfVehicleKey);
      }
      final String _tmpVehicleName;
      if (_cursor.isNull(_cursorIndexOfVehicleName)) {
        _tmpVehicleName = null;
      } else {
        _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
      }
      final String _tmpVehicleNumber;
      if (_cursor.isNull(_cursorIndexOfVehicleNumber)) {
        _tmpVehicleNumber = null;
      } else {
        _tmpVehicleNumber = _cursor.getString(_cursorIndexOfVehicleNumber);
      }
      final EventProperties _tmpEventProperties = new EventProperties(_tmpEpId,_tmpTypeId,_tmpOpenCustomerService,_tmpStartDate,_tmpEndDate,_tmpCategory,_tmpDriverKey,_tmpDriverName,_tmpTourKey,_tmpTourName,_tmpVehicleKey,_tmpVehicleName,_tmpVehicleNumber);
      _tmpProperties = _tmpEventProperties;
    } else {
      _tmpProperties = null;
    }
    final Customer _tmpCustomer;
    // The contactsList column is part of the check, so a stored contact list alone is enough to
    // produce a Customer.
    if (! (_cursor.isNull(_cursorIndexOfGivenName) && _cursor.isNull(_cursorIndexOfSurname) && _cursor.isNull(_cursorIndexOfCustomerKey) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfCustomerNumber) && _cursor.isNull(_cursorIndexOfContactsList))) {
      final String _tmpGivenName;
      if (_cursor.isNull(_cursorIndexOfGivenName)) {
        _tmpGivenName = null;
      } else {
        _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName);
      }
      final String _tmpSurname;
      if (_cursor.isNull(_cursorIndexOfSurname)) {
        _tmpSurname = null;
      } else {
        _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
      }
      final String _tmpCustomerKey;
      if (_cursor.isNull(_cursorIndexOfCustomerKey)) {
        _tmpCustomerKey = null;
      } else {
        _tmpCustomerKey = _cursor.getString(_cursorIndexOfCustomerKey);
      }
      final String _tmpDisplayName;
      if (_cursor.isNull(_cursorIndexOfDisplayName)) {
        _tmpDisplayName = null;
      } else {
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
      }
      final String _tmpCustomerNumber;
      if (_cursor.isNull(_cursorIndexOfCustomerNumber)) {
        _tmpCustomerNumber = null;
      } else {
        _tmpCustomerNumber = _cursor.getString(_cursorIndexOfCustomerNumber);
      }
      final List<ContactOption> _tmpContactsList;
      final String _tmp_4;
      if (_cursor.isNull(_cursorIndexOfContactsList)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _cursor.getString(_cursorIndexOfContactsList);
      }
      _tmpContactsList = __contactListConverter.fromStringToContactList(_tmp_4);
      final Customer _tmpCustomer_1 = new Customer(_tmpGivenName,_tmpSurname,_tmpCustomerKey,_tmpDisplayName,_tmpCustomerNumber,_tmpContactsList);
      _tmpCustomer = _tmpCustomer_1;
    } else {
      _tmpCustomer = null;
    }
    final Outlet _tmpOutlet;
    // The single outletNumber column decides everything: NULL gives a null Outlet, any value gives
    // an Outlet with that number.
    if (! (_cursor.isNull(_cursorIndexOfOutletNumber))) {
      final String _tmpOutletNumber;
      if (_cursor.isNull(_cursorIndexOfOutletNumber)) {
        _tmpOutletNumber = null;
      } else {
        _tmpOutletNumber = _cursor.getString(_cursorIndexOfOutletNumber);
      }
      final Outlet _tmpOutlet_1 = new Outlet(_tmpOutletNumber);
      _tmpOutlet = _tmpOutlet_1;
    } else {
      _tmpOutlet = null;
    }
    final EventOrder _tmpOrder;
    // Order rebuilt when any of its six columns holds a value; the amount in eventPaymentDue is
    // read as a double.
    if (! (_cursor.isNull(_cursorIndexOfOrderKey) && _cursor.isNull(_cursorIndexOfOrderVehicle) && _cursor.isNull(_cursorIndexOfOrderNumber) && _cursor.isNull(_cursorIndexOfOrderNote) && _cursor.isNull(_cursorIndexOfEventPaymentDue) && _cursor.isNull(_cursorIndexOfOrderTour))) {
      final String _tmpOrderKey;
      if (_cursor.isNull(_cursorIndexOfOrderKey)) {
        _tmpOrderKey = null;
      } else {
        _tmpOrderKey = _cursor.getString(_cursorIndexOfOrderKey);
      }
      final String _tmpOrderVehicle;
      if (_cursor.isNull(_cursorIndexOfOrderVehicle)) {
        _tmpOrderVehicle = null;
      } else {
        _tmpOrderVehicle = _cursor.getString(_cursorIndexOfOrderVehicle);
      }
      final String _tmpOrderNumber;
      if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
        _tmpOrderNumber = null;
      } else {
        _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
      }
      final String _tmpOrderNote;
      if (_cursor.isNull(_cursorIndexOfOrderNote)) {
        _tmpOrderNote = null;
      } else {
        _tmpOrderNote = _cursor.getString(_cursorIndexOfOrderNote);
      }
      final Double _tmpEventPaymentDue;
      if (_cursor.isNull(_cursorIndexOfEventPaymentDue)) {
        _tmpEventPaymentDue = null;
      } else {
        _tmpEventPaymentDue = _cursor.getDouble(_cursorIndexOfEventPaymentDue);
      }
      final String _tmpOrderTour;
      if (_cursor.isNull(_cursorIndexOfOrderTour)) {
        _tmpOrderTour = null;
      } else {
        _tmpOrderTour = _cursor.getString(_cursorIndexOfOrderTour);
      }
      final EventOrder _tmpEventOrder = new EventOrder(_tmpOrderKey,_tmpOrderVehicle,_tmpOrderNumber,_tmpOrderNote,_tmpEventPaymentDue,_tmpOrderTour);
      _tmpOrder = _tmpEventOrder;
    } else {
      _tmpOrder = null;
    }
    final Employee _tmpEmployee;
    // The employee exists when any of the thirty-two person columns holds a value; each person is
    // then checked separately. If only salesmail is set, the result is an Employee whose sales
    // person has just that mail and whose customer service person is null.
    if (! (_cursor.isNull(_cursorIndexOfSalesCity) && _cursor.isNull(_cursorIndexOfSalesCompanyName) && _cursor.isNull(_cursorIndexOfSalesCountry) && _cursor.isNull(_cursorIndexOfSalesDepartment) && _cursor.isNull(_cursorIndexOfSalesDisplayName) && _cursor.isNull(_cursorIndexOfSalesGivenName) && _cursor.isNull(_cursorIndexOfSalesId) && _cursor.isNull(_cursorIndexOfSalesJobTitle) && _cursor.isNull(_cursorIndexOfSalesMail) && _cursor.isNull(_cursorIndexOfSalesMailNickname) && _cursor.isNull(_cursorIndexOfSalesOfficeLocation) && _cursor.isNull(_cursorIndexOfSalesPostalCode) && _cursor.isNull(_cursorIndexOfSalesStreetAddress) && _cursor.isNull(_cursorIndexOfSalesSurname) && _cursor.isNull(_cursorIndexOfSalesUserPrincipalName) && _cursor.isNull(_cursorIndexOfSalesUserType) && _cursor.isNull(_cursorIndexOfCustomerCity) && _cursor.isNull(_cursorIndexOfCustomerCompanyName) && _cursor.isNull(_cursorIndexOfCustomerCountry) && _cursor.isNull(_cursorIndexOfCustomerDepartment) && _cursor.isNull(_cursorIndexOfCustomerDisplayName) && _cursor.isNull(_cursorIndexOfCustomerGivenName) && _cursor.isNull(_cursorIndexOfCustomerId) && _cursor.isNull(_cursorIndexOfCustomerJobTitle) && _cursor.isNull(_cursorIndexOfCustomerMail) && _cursor.isNull(_cursorIndexOfCustomerMailNickname) && _cursor.isNull(_cursorIndexOfCustomerOfficeLocation) && _cursor.isNull(_cursorIndexOfCustomerPostalCode) && _cursor.isNull(_cursorIndexOfCustomerStreetAddress) && _cursor.isNull(_cursorIndexOfCustomerSurname) && _cursor.isNull(_cursorIndexOfCustomerUserPrincipalName) && _cursor.isNull(_cursorIndexOfCustomerUserType))) {
      final Person _tmpSalesPerson;
      if (! (_cursor.isNull(_cursorIndexOfSalesCity) && _cursor.isNull(_cursorIndexOfSalesCompanyName) && _cursor.isNull(_cursorIndexOfSalesCountry) && _cursor.isNull(_cursorIndexOfSalesDepartment) && _cursor.isNull(_cursorIndexOfSalesDisplayName) && _cursor.isNull(_cursorIndexOfSalesGivenName) && _cursor.isNull(_cursorIndexOfSalesId) && _cursor.isNull(_cursorIndexOfSalesJobTitle) && _cursor.isNull(_cursorIndexOfSalesMail) && _cursor.isNull(_cursorIndexOfSalesMailNickname) && _cursor.isNull(_cursorIndexOfSalesOfficeLocation) && _cursor.isNull(_cursorIndexOfSalesPostalCode) && _cursor.isNull(_cursorIndexOfSalesStreetAddress) && _cursor.isNull(_cursorIndexOfSalesSurname) && _cursor.isNull(_cursorIndexOfSalesUserPrincipalName) && _cursor.isNull(_cursorIndexOfSalesUserType))) {
        final String _tmpSalesCity;
        if (_cursor.isNull(_cursorIndexOfSalesCity)) {
          _tmpSalesCity = null;
        } else {
          _tmpSalesCity = _cursor.getString(_cursorIndexOfSalesCity);
        }
        final String _tmpSalesCompanyName;
        if (_cursor.isNull(_cursorIndexOfSalesCompanyName)) {
          _tmpSalesCompanyName = null;
        } else {
          _tmpSalesCompanyName = _cursor.getString(_cursorIndexOfSalesCompanyName);
        }
        final String _tmpSalesCountry;
        if (_cursor.isNull(_cursorIndexOfSalesCountry)) {
          _tmpSalesCountry = null;
        } else {
          _tmpSalesCountry = _cursor.getString(_cursorIndexOfSalesCountry);
        }
        final String _tmpSalesDepartment;
        if (_cursor.isNull(_cursorIndexOfSalesDepartment)) {
          _tmpSalesDepartment = null;
        } else {
          _tmpSalesDepartment = _cursor.getString(_cursorIndexOfSalesDepartment);
        }
        final String _tmpSalesDisplayName;
        if (_cursor.isNull(_cursorIndexOfSalesDisplayName)) {
          _tmpSalesDisplayName = null;
        } else {
          _tmpSalesDisplayName = _cursor.getString(_cursorIndexOfSalesDisplayName);
        }
        final String _tmpSalesGivenName;
        if (_cursor.isNull(_cursorIndexOfSalesGivenName)) {
          _tmpSalesGivenName = null;
        } else {
          _tmpSalesGivenName = _cursor.getString(_cursorIndexOfSalesGivenName);
        }
        final String _tmpSalesId;
        if (_cursor.isNull(_cursorIndexOfSalesId)) {
          _tmpSalesId = null;
        } else {
          _tmpSalesId = _cursor.getString(_cursorIndexOfSalesId);
        }
        final String _tmpSalesJobTitle;
        if (_cursor.isNull(_cursorIndexOfSalesJobTitle)) {
          _tmpSalesJobTitle = null;
        } else {
          _tmpSalesJobTitle = _cursor.getString(_cursorIndexOfSalesJobTitle);
        }
        final String _tmpSalesMail;
        if (_cursor.isNull(_cursorIndexOfSalesMail)) {
          _tmpSalesMail = null;
        } else {
          _tmpSalesMail = _cursor.getString(_cursorIndexOfSalesMail);
        }
        final String _tmpSalesMailNickname;
        if (_cursor.isNull(_cursorIndexOfSalesMailNickname)) {
          _tmpSalesMailNickname = null;
        } else {
          _tmpSalesMailNickname = _cursor.getString(_cursorIndexOfSalesMailNickname);
        }
        final String _tmpSalesOfficeLocation;
        if (_cursor.isNull(_cursorIndexOfSalesOfficeLocation)) {
          _tmpSalesOfficeLocation = null;
        } else {
          _tmpSalesOfficeLocation = _cursor.getString(_cursorIndexOfSalesOfficeLocation);
        }
        final String _tmpSalesPostalCode;
        if (_cursor.isNull(_cursorIndexOfSalesPostalCode)) {
          _tmpSalesPostalCode = null;
        } else {
          _tmpSalesPostalCode = _cursor.getString(_cursorIndexOfSalesPostalCode);
        }
        final String _tmpSalesStreetAddress;
        if (_cursor.isNull(_cursorIndexOfSalesStreetAddress)) {
          _tmpSalesStreetAddress = null;
        } else {
          _tmpSalesStreetAddress = _cursor.getString(_cursorIndexOfSalesStreetAddress);
        }
        final String _tmpSalesSurname;
        if (_cursor.isNull(_cursorIndexOfSalesSurname)) {
          _tmpSalesSurname = null;
        } else {
          _tmpSalesSurname = _cursor.getString(_cursorIndexOfSalesSurname);
        }
        final String _tmpSalesUserPrincipalName;
        if (_cursor.isNull(_cursorIndexOfSalesUserPrincipalName)) {
          _tmpSalesUserPrincipalName = null;
        } else {
          _tmpSalesUserPrincipalName = _cursor.getString(_cursorIndexOfSalesUserPrincipalName);
        }
        final String _tmpSalesUserType;
        if (_cursor.isNull(_cursorIndexOfSalesUserType)) {
          _tmpSalesUserType = null;
        } else {
          _tmpSalesUserType = _cursor.getString(_cursorIndexOfSalesUserType);
        }
        // Arguments are positional, so their order must follow Person's constructor; two String
        // fields passed in swapped order would still compile and silently exchange values.
        final Person _tmpPerson = new Person(_tmpSalesCity,_tmpSalesCompanyName,_tmpSalesCountry,_tmpSalesDepartment,_tmpSalesDisplayName,_tmpSalesGivenName,_tmpSalesId,_tmpSalesJobTitle,_tmpSalesMail,_tmpSalesMailNickname,_tmpSalesOfficeLocation,_tmpSalesPostalCode,_tmpSalesStreetAddress,_tmpSalesSurname,_tmpSalesUserPrincipalName,_tmpSalesUserType);
        _tmpSalesPerson = _tmpPerson;
      } else {
        _tmpSalesPerson = null;
      }
      final Person _tmpCustomerService;
      if (! (_cursor.isNull(_cursorIndexOfCustomerCity) && _cursor.isNull(_cursorIndexOfCustomerCompanyName) && _cursor.isNull(_cursorIndexOfCustomerCountry) && _cursor.isNull(_cursorIndexOfCustomerDepartment) && _cursor.isNull(_cursorIndexOfCustomerDisplayName) && _cursor.isNull(_cursorIndexOfCustomerGivenName) && _cursor.isNull(_cursorIndexOfCustomerId) && _cursor.isNull(_cursorIndexOfCustomerJobTitle) && _cursor.isNull(_cursorIndexOfCustomerMail) && _cursor.isNull(_cursorIndexOfCustomerMailNickname) && _cursor.isNull(_cursorIndexOfCustomerOfficeLocation) && _cursor.isNull(_cursorIndexOfCustomerPostalCode) && _cursor.isNull(_cursorIndexOfCustomerStreetAddress) && _cursor.isNull(_cursorIndexOfCustomerSurname) && _cursor.isNull(_cursorIndexOfCustomerUserPrincipalName) && _cursor.isNull(_cursorIndexOfCustomerUserType))) {
        final String _tmpCustomerCity;
        if (_cursor.isNull(_cursorIndexOfCustomerCity)) {
          _tmpCustomerCity = null;
        } else {
          _tmpCustomerCity = _cursor.getString(_cursorIndexOfCustomerCity);
        }
        final String _tmpCustomerCompanyName;
        if (_cursor.isNull(_cursorIndexOfCustomerCompanyName)) {
          _tmpCustomerCompanyName = null;
        } else {
          _tmpCustomerCompanyName = _cursor.getString(_cursorIndexOfCustomerCompanyName);
        }
        final String _tmpCustomerCountry;
        if (_cursor.isNull(_cursorIndexOfCustomerCountry)) {
          _tmpCustomerCountry = null;
        } else {
          _tmpCustomerCountry = _cursor.getString(_cursorIndexOfCustomerCountry);
        }
        final String _tmpCustomerDepartment;
        if (_cursor.isNull(_cursorIndexOfCustomerDepartment)) {
          _tmpCustomerDepartment = null;
        } else {
          _tmpCustomerDepartment = _cursor.getString(_cursorIndexOfCustomerDepartment);
        }
        final String _tmpCustomerDisplayName;
        if (_cursor.isNull(_cursorIndexOfCustomerDisplayName)) {
          _tmpCustomerDisplayName = null;
        } else {
          _tmpCustomerDisplayName = _cursor.getString(_cursorIndexOfCustomerDisplayName);
        }
        final String _tmpCustomerGivenName;
        if (_cursor.isNull(_cursorIndexOfCustomerGivenName)) {
          _tmpCustomerGivenName = null;
        } else {
          _tmpCustomerGivenName = _cursor.getString(_cursorIndexOfCustomerGivenName);
        }
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        final String _tmpCustomerJobTitle;
        if (_cursor.isNull(_cursorIndexOfCustomerJobTitle)) {
          _tmpCustomerJobTitle = null;
        } else {
          _tmpCustomerJobTitle = _cursor.getString(_cursorIndexOfCustomerJobTitle);
        }
        final String _tmpCustomerMail;
        if (_cursor.isNull(_cursorIndexOfCustomerMail)) {
          _tmpCustomerMail = null;
        } else {
          _tmpCustomerMail = _cursor.getString(_cursorIndexOfCustomerMail);
        }
        final String _tmpCustomerMailNickname;
        if (_cursor.isNull(_cursorIndexOfCustomerMailNickname)) {
          _tmpCustomerMailNickname = null;
        } else {
          _tmpCustomerMailNickname = _cursor.getString(_cursorIndexOfCustomerMailNickname);
        }
        final String _tmpCustomerOfficeLocation;
        if (_cursor.isNull(_cursorIndexOfCustomerOfficeLocation)) {
          _tmpCustomerOfficeLocation = null;
        } else {
          _tmpCustomerOfficeLocation = _cursor.getString(_cursorIndexOfCustomerOfficeLocation);
        }
        final String _tmpCustomerPostalCode;
        if (_cursor.isNull(_cursorIndexOfCustomerPostalCode)) {
          _tmpCustomerPostalCode = null;
        } else {
          _tmpCustomerPostalCode = _cursor.getString(_cursorIndexOfCustomerPostalCode);
        }
        final String _tmpCustomerStreetAddress;
        if (_cursor.isNull(_cursorIndexOfCustomerStreetAddress)) {
          _tmpCustomerStreetAddress = null;
        } else {
          _tmpCustomerStreetAddress = _cursor.getString(_cursorIndexOfCustomerStreetAddress);
        }
        final String _tmpCustomerSurname;
        if (_cursor.isNull(_cursorIndexOfCustomerSurname)) {
          _tmpCustomerSurname = null;
        } else {
          _tmpCustomerSurname = _cursor.getString(_cursorIndexOfCustomerSurname);
        }
        final String _tmpCustomerUserPrincipalName;
        if (_cursor.isNull(_cursorIndexOfCustomerUserPrincipalName)) {
          _tmpCustomerUserPrincipalName = null;
        } else {
          _tmpCustomerUserPrincipalName = _cursor.getString(_cursorIndexOfCustomerUserPrincipalName);
        }
        final String _tmpCustomerUserType;
        if (_cursor.isNull(_cursorIndexOfCustomerUserType)) {
          _tmpCustomerUserType = null;
        } else {
          _tmpCustomerUserType = _cursor.getString(_cursorIndexOfCustomerUserType);
        }
        // Built from the customer-prefixed columns in the same order as the sales person above.
        final Person _tmpPerson_1 = new Person(_tmpCustomerCity,_tmpCustomerCompanyName,_tmpCustomerCountry,_tmpCustomerDepartment,_tmpCustomerDisplayName,_tmpCustomerGivenName,_tmpCustomerId,_tmpCustomerJobTitle,_tmpCustomerMail,_tmpCustomerMailNickname,_tmpCustomerOfficeLocation,_tmpCustomerPostalCode,_tmpCustomerStreetAddress,_tmpCustomerSurname,_tmpCustomerUserPrincipalName,_tmpCustomerUserType);
        _tmpCustomerService = _tmpPerson_1;
      } else {
        _tmpCustomerService = null;
      }
      final Employee _tmpEmployee_1 = new Employee(_tmpSalesPerson,_tmpCustomerService);
      _tmpEmployee = _tmpEmployee_1;
    } else {
      _tmpEmployee = null;
    }
    final EventGeoData _tmpGeoJSON;
    // Geo data exists when the coordinates or any geo property column holds a value; geometry and
    // properties are then decided on their own, so either may be null inside a non-null geo
    // object.
    if (! (_cursor.isNull(_cursorIndexOfCoordinates) && _cursor.isNull(_cursorIndexOfGeoId) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfLocality) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfStreetName) && _cursor.isNull(_cursorIndexOfStreetNumber) && _cursor.isNull(_cursorIndexOfIsToday) && _cursor.isNull(_cursorIndexOfAdditionalText) && _cursor.isNull(_cursorIndexOfGeoEventOrderId) && _cursor.isNull(_cursorIndexOfGeoEventId))) {
      final Geometry _tmpGeometry;
      if (! (_cursor.isNull(_cursorIndexOfCoordinates))) {
        final List<Double> _tmpCoordinates;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCoordinates)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCoordinates);
        }
        // Decoding must match the encoding used in bind, since the column holds whatever string
        // the converter produced.
        _tmpCoordinates = __doubleListConverter.fromStringToDoubleList(_tmp_5);
        final Geometry _tmpGeometry_1 = new Geometry(_tmpCoordinates);
        _tmpGeometry = _tmpGeometry_1;
      } else {
        _tmpGeometry = null;
      }
      final GeoProperties _tmpGeoProperties;
      // Geo properties rebuilt when any of their eleven columns holds a value; isToday follows the
      // usual 1, 0 or NULL mapping.
      if (! (_cursor.isNull(_cursorIndexOfGeoId) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfLocality) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfStreetName) && _cursor.isNull(_cursorIndexOfStreetNumber) && _cursor.isNull(_cursorIndexOfIsToday) && _cursor.isNull(_cursorIndexOfAdditionalText) && _cursor.isNull(_cursorIndexOfGeoEventOrderId) && _cursor.isNull(_cursorIndexOfGeoEventId))) {
        final String _tmpGeoId;
        if (_cursor.isNull(_cursorIndexOfGeoId)) {
          _tmpGeoId = null;
        } else {
          _tmpGeoId = _cursor.getString(_cursorIndexOfGeoId);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpLocality;
        if (_cursor.isNull(_cursorIndexOfLocality)) {
          _tmpLocality = null;
        } else {
          _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
        }
        final String _tmpPostalCode;
        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
          _tmpPostalCode = null;
        } else {
          _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpStreetName;
        if (_cursor.isNull(_cursorIndexOfStreetName)) {
          _tmpStreetName = null;
        } else {
          _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
        }
        final String _tmpStreetNumber;
        if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
          _tmpStreetNumber = null;
        } else {
          _tmpStreetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
        }
        final Boolean _tmpIsToday;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsToday)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsToday);
        }
        _tmpIsToday = _tmp_6 == null ? null : _tmp_6 != 0;
        final String _tmpAdditionalText;
        if (_cursor.isNull(_cursorIndexOfAdditionalText)) {
          _tmpAdditionalText = null;
        } else {
          _tmpAdditionalText = _cursor.getString(_cursorIndexOfAdditionalText);
        }
        final String _tmpGeoEventOrderId;
        if (_cursor.isNull(_cursorIndexOfGeoEventOrderId)) {
          _tmpGeoEventOrderId = null;
        } else {
          _tmpGeoEventOrderId = _cursor.getString(_cursorIndexOfGeoEventOrderId);
        }
        final String _tmpGeoEventId;
        if (_cursor.isNull(_cursorIndexOfGeoEventId)) {
          _tmpGeoEventId = null;
        } else {
          _tmpGeoEventId = _cursor.getString(_cursorIndexOfGeoEventId);
        }
        final GeoProperties _tmpGeoProperties_1 = new GeoProperties(_tmpGeoId,_tmpCountry,_tmpLocality,_tmpPostalCode,_tmpCountryCode,_tmpStreetName,_tmpStreetNumber,_tmpIsToday,_tmpAdditionalText,_tmpGeoEventOrderId,_tmpGeoEventId);
        _tmpGeoProperties = _tmpGeoProperties_1;
      } else {
        _tmpGeoProperties = null;
      }
      final EventGeoData _tmpEventGeoData = new EventGeoData(_tmpGeometry,_tmpGeoProperties);
      _tmpGeoJSON = _tmpEventGeoData;
    } else {
      _tmpGeoJSON = null;
    }
    final boolean _tmpAllEventDetailsLoaded;
    final int _tmp_7;
    // Read without a NULL check because bind always writes 0 or 1 to this column.
    _tmp_7 = _cursor.getInt(_cursorIndexOfAllEventDetailsLoaded);
    _tmpAllEventDetailsLoaded = _tmp_7 != 0;
    final String _tmpOpenCustomerServiceId;
    if (_cursor.isNull(_cursorIndexOfOpenCustomerServiceId)) {
      _tmpOpenCustomerServiceId = null;
    } else {
      _tmpOpenCustomerServiceId = _cursor.getString(_cursorIndexOfOpenCustomerServiceId);
    }
    final Integer _tmpOpenCustomerServiceArticleCount;
    if (_cursor.isNull(_cursorIndexOfOpenCustomerServiceArticleCount)) {
      _tmpOpenCustomerServiceArticleCount = null;
    } else {
      _tmpOpenCustomerServiceArticleCount = _cursor.getInt(_cursorIndexOfOpenCustomerServiceArticleCount);
    }
    final Integer _tmpOpenCustomerServiceArticleDeliverable;
    if (_cursor.isNull(_cursorIndexOfOpenCustomerServiceArticleDeliverable)) {
      _tmpOpenCustomerServiceArticleDeliverable = null;
    } else {
      _tmpOpenCustomerServiceArticleDeliverable = _cursor.getInt(_cursorIndexOfOpenCustomerServiceArticleDeliverable);
    }
    final PaymentDue _tmpPaymentDue;
    // PaymentDue rebuilt when any of its seven columns holds a value. The six order amounts are
    // read with getFloat and the last with getDouble, matching the parameter types passed to
    // PaymentDue.
    if (! (_cursor.isNull(_cursorIndexOfOrderValueGross) && _cursor.isNull(_cursorIndexOfOrderDownPayment) && _cursor.isNull(_cursorIndexOfOrderValueNet) && _cursor.isNull(_cursorIndexOfOrderBalance) && _cursor.isNull(_cursorIndexOfOrderDiscount) && _cursor.isNull(_cursorIndexOfOrderEarlyPaymentDiscount) && _cursor.isNull(_cursorIndexOfPaymentDue))) {
      final Float _tmpOrderValueGross;
      if (_cursor.isNull(_cursorIndexOfOrderValueGross)) {
        _tmpOrderValueGross = null;
      } else {
        _tmpOrderValueGross = _cursor.getFloat(_cursorIndexOfOrderValueGross);
      }
      final Float _tmpOrderDownPayment;
      if (_cursor.isNull(_cursorIndexOfOrderDownPayment)) {
        _tmpOrderDownPayment = null;
      } else {
        _tmpOrderDownPayment = _cursor.getFloat(_cursorIndexOfOrderDownPayment);
      }
      final Float _tmpOrderValueNet;
      if (_cursor.isNull(_cursorIndexOfOrderValueNet)) {
        _tmpOrderValueNet = null;
      } else {
        _tmpOrderValueNet = _cursor.getFloat(_cursorIndexOfOrderValueNet);
      }
      final Float _tmpOrderBalance;
      if (_cursor.isNull(_cursorIndexOfOrderBalance)) {
        _tmpOrderBalance = null;
      } else {
        _tmpOrderBalance = _cursor.getFloat(_cursorIndexOfOrderBalance);
      }
      final Float _tmpOrderDiscount;
      if (_cursor.isNull(_cursorIndexOfOrderDiscount)) {
        _tmpOrderDiscount = null;
      } else {
        _tmpOrderDiscount = _cursor.getFloat(_cursorIndexOfOrderDiscount);
      }
      final Float _tmpOrderEarlyPaymentDiscount;
      if (_cursor.isNull(_cursorIndexOfOrderEarlyPaymentDiscount)) {
        _tmpOrderEarlyPaymentDiscount = null;
      } else {
        _tmpOrderEarlyPaymentDiscount = _cursor.getFloat(_cursorIndexOfOrderEarlyPaymentDiscount);
      }
      final Double _tmpPaymentDue_1;
      if (_cursor.isNull(_cursorIndexOfPaymentDue)) {
        _tmpPaymentDue_1 = null;
      } else {
        _tmpPaymentDue_1 = _cursor.getDouble(_cursorIndexOfPaymentDue);
      }
      final PaymentDue _tmpPaymentDue_2 = new PaymentDue(_tmpOrderValueGross,_tmpOrderDownPayment,_tmpOrderValueNet,_tmpOrderBalance,_tmpOrderDiscount,_tmpOrderEarlyPaymentDiscount,_tmpPaymentDue_1);
      _tmpPaymentDue = _tmpPaymentDue_2;
    } else {
      _tmpPaymentDue = null;
    }
    // The Event takes twelve constructor arguments; the task state is not one of them, so it is
    // applied next through its setter.
    _entity = new Event(_tmpId,_tmpProperties,_tmpCustomer,_tmpOutlet,_tmpOrder,_tmpEmployee,_tmpGeoJSON,_tmpAllEventDetailsLoaded,_tmpOpenCustomerServiceId,_tmpOpenCustomerServiceArticleCount,_tmpOpenCustomerServiceArticleDeliverable,_tmpPaymentDue);
    final EventTaskState _tmpEventTaskState;
    final String _tmp_8;
    if (_cursor.isNull(_cursorIndexOfEventTaskState)) {
      _tmp_8 = null;
    } else {
      _tmp_8 = _cursor.getString(_cursorIndexOfEventTaskState);
    }
    // A NULL column gives a null state; a string matching no constant throws and abandons the
    // query.
    _tmpEventTaskState = __EventTaskState_stringToEnum(_tmp_8);
    _entity.setEventTaskState(_tmpEventTaskState);
    return _entity;
  }

  // Each constant maps to its own name; the default branch is only reached by a constant not
  // listed here, which throws instead of writing a value.
  private String __EventCategory_enumToString(final EventCategory _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case DELIVERY: return "DELIVERY";
        case ASSEMBLY: return "ASSEMBLY";
        case CUSTOMER_SERVICE: return "CUSTOMER_SERVICE";
        case NONE: return "NONE";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Matching is exact and case-sensitive, so "DELIVERY" maps to DELIVERY while "delivery" throws.
  private EventCategory __EventCategory_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case "DELIVERY": return EventCategory.DELIVERY;
      case "ASSEMBLY": return EventCategory.ASSEMBLY;
      case "CUSTOMER_SERVICE": return EventCategory.CUSTOMER_SERVICE;
      case "NONE": return EventCategory.NONE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Writes each task state as its own name; a constant not listed here throws.
  private String __EventTaskState_enumToString(final EventTaskState _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case NONE: return "NONE";
        case IN_PROGRESS: return "IN_PROGRESS";
        case COMPLETED: return "COMPLETED";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Reverses __EventTaskState_enumToString by exact string match; an unlisted string throws.
  private EventTaskState __EventTaskState_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case "NONE": return EventTaskState.NONE;
      case "IN_PROGRESS": return EventTaskState.IN_PROGRESS;
      case "COMPLETED": return EventTaskState.COMPLETED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // The empty list means none of the converters used here need to be supplied from outside; this
  // class creates its three converter instances itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
