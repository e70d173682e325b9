package de.valvonor.kuechen.modules.events.details.pagerdetails.items
