package de.valvonor.kuechen.modules.activeorder.paymentdue.items
